package com.zoho.apptics.common

/**
 * The user's consent for what the module sends, stored as [value] under "deviceTrackingStatus".
 * Usage is tracked in 1, 3, 4, 6; crashes in 1, 2, 4, 5; 4 to 6 are the forms without PII.
 */
enum class AppticsTrackingState(val value: Int) {
    USAGE_AND_CRASH_TRACKING_WITH_PII(1),
    ONLY_CRASH_TRACKING_WITH_PII(2),
    ONLY_USAGE_TRACKING_WITH_PII(3),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(4),
    ONLY_CRASH_TRACKING_WITHOUT_PII(5),
    ONLY_USAGE_TRACKING_WITHOUT_PII(6),
    NO_TRACKING(0),
    UNKNOWN(-2)
}
