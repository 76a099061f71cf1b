package com.zoho.livechat.android.modules.messages.data.local

import com.google.gson.Gson
import com.zoho.livechat.android.modules.common.ApiClientProvider

/** Supplies the shared Gson instance used by MessagesLocalDataSource. */
internal object GsonProvider : () -> Gson {
    /**
     * Reads ApiClientProvider.gson on every call; this object caches nothing itself.
     */
    override fun invoke(): Gson = ApiClientProvider.gson
}
