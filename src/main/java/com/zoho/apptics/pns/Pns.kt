package com.zoho.apptics.pns

import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.AppticsStatement
import com.zoho.apptics.core.device.DeviceDataSource
import com.zoho.apptics.core.exceptions.ReportTable

/** ANRs by time; the statement deletes those that happened before a time. */
class AnrStatsDao(db: AppticsDB) : ReportTable(db, "AnrStats") {
    @JvmField
    val deleteQuery = AppticsStatement(db, "DELETE FROM AnrStats WHERE happenedAt < ?")
}

/** Told when the consent changes. */
interface PnsDeviceTrackingListener : DeviceDataSource {
    fun updateStatus()
}

/** Push notifications: this build has no push service, so there is no token to send. */
class AppticsPushManager {
    suspend fun preparePushSync() {}

    suspend fun syncPushToken() {}
}
