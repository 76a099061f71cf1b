/*
 * Runs one sync pass for a SyncManagerImpl, only while device tracking is allowed for the app
 * context. It syncs engagements, crashes, non-fatals, logs, the push token and tracking state in a
 * fixed order, and the result tells whether anything stayed pending.
 */
package com.zoho.apptics.core.sync

import com.google.android.gms.internal.mlkit_vision_barcode.I7_2
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.hasPendingEngagements
import com.zoho.apptics.core.isDeviceTrackingAllowed

internal suspend fun SyncManagerImpl.doSync(): Boolean {
    if (isDeviceTrackingAllowed(AppticsCoreGraph.getAppContext())) {
        I7_2.l(moduleUpdates)
        engagementManager.syncEngagements(false)
        exceptionManager.syncCrashes()
        exceptionManager.syncNonFatals()
        remoteLogging.syncLogs()
        pushManager.preparePushSync()
        pushManager.syncPushToken()
        deviceTrackingState.syncDeviceTrackingState()

        // The sync only counts as complete when neither manager reports data left over.
        return !(engagementManager.hasPendingEngagements() || exceptionManager.hasPendingExceptions())
    } else {
        // With tracking disallowed nothing is sent, and the pass reports itself as not complete.
        return false
    }
}
