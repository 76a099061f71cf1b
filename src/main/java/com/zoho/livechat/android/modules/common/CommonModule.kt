package com.zoho.livechat.android.modules.common

import com.google.gson.Gson

/** JSON conversion shared by the live-chat module. */
object CommonModule {
    @JvmField
    val jsonConverter: Gson = Gson()
}
