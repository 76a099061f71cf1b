package com.zoho.apptics.core.engage

/** The kinds of engagement; [value] is the payload key each kind is sent under. */
enum class AppticsEngagementType(val value: String) {
    SESSION("sessions"),
    EVENT("events"),
    SCREEN("screens"),
    API("apis"),
    APP_UPDATES_POPUP("popups"),
    RATE_US("rateus"),
    RC("remoteconfig"),
    CROSS_PROMO("crosspromo")
}
