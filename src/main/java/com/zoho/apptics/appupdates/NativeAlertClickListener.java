/*
 * Handles taps on the native update alert, where the action code given at construction decides
 * what the button does. Code 0 opens the store, codes 1 and 2 record a "remind me later" click,
 * and any other value marks the update ignored. Each branch then sends its stat and releases the
 * waiting caller through AppUpdateUtils.
 */
package com.zoho.apptics.appupdates;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class NativeAlertClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; the dialog's which argument is not used.
     */
    public final int action;
    public final AppticsNativeAlertFragment fragment;

    public NativeAlertClickListener(AppticsNativeAlertFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        AppticsNativeAlertFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int classInitMarker = AppticsNativeAlertFragment.classInitMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                AppUpdateModuleImpl appUpdateModule = AppUpdateUtils.appUpdateModule;
                FragmentActivity activity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                PendingUpdate pendingUpdate = fragment.getUpdateData();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pendingUpdate, "updateData");

                AppUpdateUtils.redirectToStore(activity, pendingUpdate);
                AppUpdateUtils.sendStats(fragment.getUpdateData().updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED);
                AppUpdateUtils.invokeCompletionCallback();
                // For option "3" the dialog stays open after the redirect, so a forced update
                // cannot be dismissed with this button.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getUpdateData().option, "3")) {
                    return;
                }
                fragment.dismiss();
                return;
            }
            case 1: {
                int classInitMarker = AppticsNativeAlertFragment.classInitMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                AppUpdateModuleImpl appUpdateModule = AppUpdateUtils.appUpdateModule;
                // Stores today's date and increments the click count, which starts the reminder
                // gap and can later force the update.
                AppUpdateUtils.recordReminderClick();
                AppUpdateUtils.sendStats(fragment.getUpdateData().updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED);
                AppUpdateUtils.invokeCompletionCallback();
                fragment.dismiss();
                return;
            }
            // Handled exactly like code 1.
            case 2: {
                int classInitMarker = AppticsNativeAlertFragment.classInitMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                AppUpdateModuleImpl appUpdateModule = AppUpdateUtils.appUpdateModule;
                AppUpdateUtils.recordReminderClick();
                AppUpdateUtils.sendStats(fragment.getUpdateData().updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED);
                AppUpdateUtils.invokeCompletionCallback();
                fragment.dismiss();
                return;
            }
            default: {
                int classInitMarker = AppticsNativeAlertFragment.classInitMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                AppUpdateModuleImpl appUpdateModule = AppUpdateUtils.appUpdateModule;
                // Only sets the ignore flag; isIgnoredVersion then hides later alerts for a
                // matching version unless the option is "2" or "3".
                AppUpdateUtils.markUpdateIgnored();
                AppUpdateUtils.sendStats(fragment.getUpdateData().updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED);
                AppUpdateUtils.invokeCompletionCallback();
                fragment.dismiss();
                return;
            }
        }
    }
}
