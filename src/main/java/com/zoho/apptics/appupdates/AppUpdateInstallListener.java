/*
 * Maps install state changes reported by the update manager to Apptics tracking actions for the
 * module's current update config. Mode 1 of AppUpdateCallback registers the module's listener of
 * this type before it starts its flow.
 */
package com.zoho.apptics.appupdates;

import com.google.android.play.core.install.InstallState;

import install.InstallStateListener;

public final class AppUpdateInstallListener implements InstallStateListener {
    public final void onStateUpdate(InstallState installState) {
        AppUpdateHost host = AppticsAppUpdateModule.module;
        int status = installState.installStatus();
        // Status 2 tracks UPDATE_CLICKED. Status 6 records a decline and tracks IGNORE_CLICKED.
        // Status 11 invokes onDownloadComplete. Every other status is ignored.
        if (status != 2) {
            if (status != 6) {
                if (status == 11) {
                    AppticsAppUpdateModule.onDownloadComplete.invoke();
                }
            } else {
                // With no current config, status 6 skips handleUpdateDeclined as well as tracking.
                AppticsAppUpdateConfig pendingUpdate = host.update();
                if (pendingUpdate != null) {
                    AppticsAppUpdateModule.handleUpdateDeclined();
                    AppticsInAppUpdates.AppticsInAppUpdateStats stats = AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED;
                    AppticsAppUpdateModule.trackingUpdateActions(pendingUpdate.updateId, stats);
                }
            }
        } else {
            AppticsAppUpdateConfig pendingUpdate = host.update();
            if (pendingUpdate != null) {
                AppticsInAppUpdates.AppticsInAppUpdateStats stats = AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED;
                AppticsAppUpdateModule.trackingUpdateActions(pendingUpdate.updateId, stats);
            }
        }
    }
}
