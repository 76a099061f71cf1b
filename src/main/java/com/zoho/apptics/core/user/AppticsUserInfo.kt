/*
 * Carries a user's identity plus mutable row, org, device and tracking fields. Identity rests on
 * userId, appVersionId and isCurrent alone: equals, hashCode and toString read only those three,
 * so two records that differ in any other field still compare equal.
 */
package com.zoho.apptics.core.user

class AppticsUserInfo(
    val userId: String,
    val appVersionId: String,
    var isCurrent: Boolean
) {
    var rowId: Int = 0
    var userIdObtainedFromOldSdk: Boolean = false
    var orgName: String? = null
    var appticsId: String = ""
    var orgId = ""
    var deviceId = ""
    var orgTrackingEnabled = true

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + appVersionId.hashCode()
        // The Boolean folds in as 1 or 0 after the usual multiply-by-31 mix.
        result = 31 * result + if (isCurrent) 1 else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppticsUserInfo) return false

        if (userId != other.userId) return false
        if (appVersionId != other.appVersionId) return false
        if (isCurrent != other.isCurrent) return false

        return true
    }

    override fun toString(): String {
        return "AppticsUserInfo(userId=$userId, appVersionId=$appVersionId, isCurrent=$isCurrent)"
    }
}
