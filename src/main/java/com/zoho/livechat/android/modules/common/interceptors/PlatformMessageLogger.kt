package com.zoho.livechat.android.modules.common.interceptors

import okhttp3.internal.platform.Platform

/**
 * Writes log messages through OkHttp's platform logger.
 */
internal class PlatformMessageLogger : HttpLogSink {
    /**
     * Platform.get() is looked up on every message rather than cached.
     */
    override fun log(message: String) {
        Platform.get().log(message)
    }
}
