/*
 * Dialog click handler that opens the image annotation screen for a given image file. On click it
 * builds an intent with the file's Uri and extras naming the file, the previously shown screen and
 * the current orientation. The screen and orientation are taken from
 * ArticleResourceCollector.articlesPopularCollector. It then starts the screen from the activity
 * it was built with and writes a log line when debug mode is on.
 */
package com.zoho.apptics.feedback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zoho.apptics.core.AppticsCoreState;
import com.zoho.apptics.core.DebugUtils;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;

import java.io.File;
import java.util.LinkedHashSet;

public final class ImageAnnotationClickListener implements DialogInterface.OnClickListener {
    public final Activity currentActivity;
    public final File file;

    /**
     * Both arguments must be non-null; onClick checks them and throws otherwise.
     */
    public ImageAnnotationClickListener(Activity currentActivity, File file) {
        this.currentActivity = currentActivity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.currentActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$currentActivity");
        File file = this.file;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$file");
        ArticleResourceCollector articleResourceCollector = ArticleResourceCollector.INSTANCE;
        Uri fromFile = Uri.fromFile(file);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromFile, "Uri.fromFile(this)");
        Intent intent = new Intent(activity, IZAImageAnnotationActivity.class);
        intent.setData(fromFile);
        intent.putExtra("attachmentPosition", -1);
        // The name is fixed whatever the file is called; only the data Uri points at the actual
        // file.
        intent.putExtra("fileName", "ExampleAppticsReportBug.png");
        ArticlesPopularCollector articlesPopularCollector = ArticleResourceCollector.articlesPopularCollector;
        // Falls back to an empty previous screen name when the collector has no current activity
        // or its local class name is null.
        Activity currentActivity = articlesPopularCollector.getCurrentActivity();
        String str = "";
        if (currentActivity != null) {
            String localClassName = currentActivity.getLocalClassName();
            if (localClassName != null) {
                str = localClassName;
            }
        }
       intent.putExtra("previousScreenName", str);
        intent.putExtra("orientation", articlesPopularCollector.getOrientationState().orientation.getValue());
        intent.putExtra("source", 1);
      intent.putExtra("type", 0);
        // Started from the activity captured at construction, not from the collector's current
        // activity, which may differ.
        activity.startActivity(intent);
        LinkedHashSet linkedHashSet = AppticsCoreState.registry;
        // The debug log is written only in debug mode, after the screen has been asked to start.
        if (DebugUtils.isDebugMode()) {
           Log.d("Apptics Debug", "AppticsFeedback - Open Bug Reporter.", (Throwable) null);
        }
    }
}
