/*
 * Asks the app's registered data provider for a conversation's custom display fields. It gives
 * ApiResult(null) when no provider is registered, when the provider throws, or when it answers too
 * late. A null synchronous answer makes it fall back to the provider's callback overload, which is
 * bridged into the coroutine. DisplayFieldsResult keeps a provider's own null answer apart from a
 * timeout.
 */
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.modules.conversations.providers.SalesIQConversationDataProvider
import com.zoho.livechat.android.modules.conversations.ui.ConversationUi
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import models.Conversation
import results.ApiResult
import kotlin.coroutines.resume

internal class GetDisplayFieldsUseCase {

    suspend operator fun invoke(
        conversation: Conversation
    ): ApiResult<Map<String, Any?>?> {
        val provider: SalesIQConversationDataProvider = ConversationUi.dataProvider ?: run {
            LiveChatUtil.log(
                "SalesIQ DisplayFields: No SalesIQConversationDataProvider registered. " +
                "Register one via ZohoSalesIQ.Conversation.setDataProvider() to supply custom info."
            )
            return ApiResult(null)
        }
        // Read on every call; a value of zero or less makes withTimeoutOrNull return null at once.
        val timeoutMillis = ConversationUi.dataProviderTimeoutMillis

        // null only when the provider did not answer in time
        val result = withTimeoutOrNull(timeoutMillis) {
            try {
                val sync = provider.getDisplayFields(conversation)
                if (sync != null) DisplayFieldsResult(sync)
                else DisplayFieldsResult(
                    suspendCancellableCoroutine<Map<String, Any?>?> { cont ->
                        try {
                            // The isActive check drops a late or repeated callback, since resuming
                            // twice would throw; with 3000 ms configured, a reply at 4000 ms is
                            // ignored.
                            provider.getDisplayFields(conversation) { map ->
                                if (cont.isActive) cont.resume(map)
                            }
                        } catch (_: Exception) {
                            // Resumes with null so a failed callback registration doesn't wait out
                            // the timeout.
                            if (cont.isActive) cont.resume(null)
                        }
                    }
                )
            } catch (e: Exception) {
                LiveChatUtil.log(
                    "SalesIQ DisplayFields: Provider threw ${e.javaClass.simpleName} — ${e.message}. " +
                    "Proceeding without custom info."
                )
                DisplayFieldsResult(null)
            }
        }

        if (result == null) {
            LiveChatUtil.log(
                "SalesIQ DisplayFields: Provider timed out after ${timeoutMillis}ms. " +
                "Proceeding without custom info."
            )
            return ApiResult(null)
        }

        return ApiResult(result.fields)
    }

    /**
     * Blocks the calling thread until invoke returns, running it on the IO dispatcher.
     */
    fun invokeBlocking(
        conversation: Conversation
    ): ApiResult<Map<String, Any?>?> =
        runBlocking(Dispatchers.IO) {
            invoke(conversation)
        }
}
