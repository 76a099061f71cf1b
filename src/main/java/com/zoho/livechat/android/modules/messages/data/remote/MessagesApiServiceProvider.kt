/*
 * Supplies MessagesApi instances on demand by asking the shared ApiClientProvider to create one.
 */
package com.zoho.livechat.android.modules.messages.data.remote

import api.MessagesApi
import com.zoho.livechat.android.modules.common.ApiClientProvider

/**
 * Creates the [MessagesApi] service from [ApiClientProvider].
 */
internal object MessagesApiServiceProvider : () -> MessagesApi {
    /**
     * Nothing is cached here, so every invocation calls create again.
     */
    override operator fun invoke(): MessagesApi =
        ApiClientProvider.getInstance().create(MessagesApi::class.java)
}
