package com.zoho.livechat.android.modules.common

import okhttp3.OkHttpClient

/** Shared HTTP client of the live-chat module. */
object ApiClientProvider {
    @JvmField
    val clientLazy: Lazy<OkHttpClient> = lazy { DataModule.okHttpClient }
}
