package com.zoho.livechat.android.utils

/** The message the chat screen is acting on (e.g. replying to); forgotten when that message goes. */
object ActiveMessageTracker {
    @JvmStatic
    var activeMessageId: String? = null

    @JvmStatic
    fun clear() {
        activeMessageId = null
    }
}
