/*
 * Runs doSync under a coroutine Mutex and holds, alongside the tracking state, the managers for
 * engagements, exceptions, logs, push and module settings.
 */
package com.zoho.apptics.core.sync

import com.zoho.apptics.core.device.DeviceTrackingStateImpl
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.exceptions.ExceptionController
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdates
import com.zoho.apptics.core.remotelogging.RemoteLoggingImpl
import com.zoho.apptics.pns.AppticsPushManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Sends what the module keeps (see doSync); one sync at a time. */
internal class SyncManagerImpl(
    val moduleUpdates: AppticsModuleUpdates,
    val engagementManager: AppticsEngagementManagerImpl,
    val exceptionManager: ExceptionController,
    val remoteLogging: RemoteLoggingImpl,
    val pushManager: AppticsPushManager,
    val deviceTrackingState: DeviceTrackingStateImpl
) {
    private val mutex = Mutex()

    /**
     * A caller that arrives during a sync suspends until it ends, then runs a full doSync of its
     * own. kotlinx Mutex is not reentrant, so doSync must not call sync.
     */
    suspend fun sync(): Boolean = mutex.withLock { doSync() }
}
