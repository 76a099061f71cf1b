package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.common.ApiClientProvider
import mapper.MessageMapper
import result.ApiResult

class MessagesRepository {
    /**
     * Only a successful result is mapped into adapter items. The mapping uses the application, the
     * shared API client and the feedback-card expiry flag.
     */
    suspend fun getMessagesList(): ApiResult<List<MessagesListAdapterMessages>> {
        val conversationsListApiResult =
            messagesLocalDataSource.getAllMessages()
        return if (conversationsListApiResult.isSuccess) {
            conversationsListApiResult.withData(
                MessageMapper.mapMessages(
                    conversationsListApiResult.data,
                    application,
                    ApiClientProvider.instance,
                    isFeedbackCardExpired
                )
            )
        } else {
            // A failed result carries no data, so it is passed on unchanged
            @Suppress("UNCHECKED_CAST")
            conversationsListApiResult as ApiResult<List<MessagesListAdapterMessages>>
        }
    }
}
