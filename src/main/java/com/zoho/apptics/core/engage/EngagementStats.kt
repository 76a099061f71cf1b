/*
 * Holds one row of engagement sync data along with its retry bookkeeping, and its identity comes
 * only from deviceRowId and userRowId.
 */
package com.zoho.apptics.core.engage

class EngagementStats(val deviceRowId: Int, val userRowId: Int) {
    var syncStatus = 0
    var timestamp: Long = 0
    var sentCount = 0
    @JvmField var retryCount = 0
    /**
     * firstAttemptTime and lastAttemptTime are views over the timestamp fields below, so either
     * name reads and writes the same value.
     */
    var firstAttemptTime: Long get() = firstAttemptTimestamp; set(value) { firstAttemptTimestamp = value }
    var lastAttemptTime: Long get() = lastAttemptTimestamp; set(value) { lastAttemptTimestamp = value }
    var extraData: String = ""

    // The table's columns, written by the load task as fields.
    @JvmField var rowId = 0
    @JvmField var sessionStartTime = 0L
    @JvmField var statsJson = ""
    @JvmField var syncFailedCounter = 0
    @JvmField var firstAttemptTimestamp = 0L
    @JvmField var lastAttemptTimestamp = 0L

    override fun toString(): String {
        return "EngagementStats(deviceRowId=$deviceRowId, userRowId=$userRowId)"
    }

    /**
     * Instances for different rows with the same device and user rows compare equal, so they
     * collide as set members or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngagementStats) return false
        if (this.deviceRowId != other.deviceRowId) return false
        if (this.userRowId != other.userRowId) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = deviceRowId.hashCode()
        result = 31 * result + userRowId.hashCode()
        return result
    }

}
