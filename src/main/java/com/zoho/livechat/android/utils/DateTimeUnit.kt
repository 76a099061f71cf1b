/*
 * Units of calendar and clock time, from years down to seconds.
 */
package com.zoho.livechat.android.utils

enum class DateTimeUnit {

    Year,
    Month,
    Week,
    Day,
    Hour,
    Minute,
    Second
}
