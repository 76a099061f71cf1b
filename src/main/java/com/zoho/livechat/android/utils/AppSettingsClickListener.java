/*
 * Dialog button handler that opens the system's application details settings screen for this app's
 * package, then dismisses the dialog.
 */
package com.zoho.livechat.android.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    /**
     * Passed to startActivityForResult, so the activity can recognise the return from settings in
     * its result callback.
     */
    public final int requestCode;

    public AppSettingsClickListener(FragmentActivity activity, int i) {
        this.activity = activity;
        this.requestCode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme URI names this app, so the settings screen opens on its entry.
        intent.setData(Uri.fromParts("package", AppUtils.getPackageName(), null));
        ActivityCompat.startActivityForResult(this.activity, intent, this.requestCode, null);
        dialogInterface.dismiss();
    }
}
