/*
 * Pairs a time unit with a resource id; it is serializable and kept through code shrinking.
 */
package com.zoho.livechat.android.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TimeUnitResource(
    val unit: DateTimeUnit,
    val resourceId: Int
) : Serializable
