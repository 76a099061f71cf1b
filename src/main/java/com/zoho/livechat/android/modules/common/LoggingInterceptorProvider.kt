/*
 * Creates a LoggingInterceptor set to Level.BODY and returns it as Any; each invocation produces a
 * new instance.
 */
package com.zoho.livechat.android.modules.common

import com.zoho.livechat.android.modules.common.interceptors.LoggingInterceptor
import com.zoho.livechat.android.modules.common.interceptors.Level

object LoggingInterceptorProvider : () -> Any {
    override fun invoke(): Any {
        return LoggingInterceptor().apply {
            level = Level.BODY
        }
    }
}
