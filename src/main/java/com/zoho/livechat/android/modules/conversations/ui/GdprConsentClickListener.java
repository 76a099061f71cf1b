/*
 * Dialog button listener that finishes a suspended consent prompt by resuming the waiting
 * continuation with true or false. On accept it first writes the chat_gdpr_consent flag, so the
 * stored answer is in place before the waiting code goes on.
 */
package com.zoho.livechat.android.modules.conversations.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;

import preferences.AppPreferences2;

public final class GdprConsentClickListener implements DialogInterface.OnClickListener {

    // 0 accepts the consent, any other value declines it
    public final int variant;

    public final Continuation continuation;

    public GdprConsentClickListener(int variant, kotlin.coroutines.i_2 continuation) {
        this.variant = variant;
        this.continuation = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                // Every step is null-checked. If the preferences or an editor are missing, the
                // flag is not saved, but the continuation is still resumed with true. commit
                // writes synchronously.
                SharedPreferences preferences = AppPreferences2.getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor edit = preferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putBoolean = edit.putBoolean("chat_gdpr_consent", true);
                        if (putBoolean != null) {
                            putBoolean.commit();
                        }
                    }
                }
                this.continuation.resumeWith(Boolean.TRUE);
                return;
            default:
                this.continuation.resumeWith(Boolean.FALSE);
                return;
        }
    }
}
