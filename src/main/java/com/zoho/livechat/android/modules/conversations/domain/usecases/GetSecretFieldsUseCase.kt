/*
 * Retrieves a conversation's secret fields from the data provider registered through
 * ConversationUi. A missing provider, a thrown exception or a late reply each ends in
 * ApiResult(null). The synchronous getSecretFields is tried first, and only a null reply triggers
 * the callback overload. Wrapping the map in SecretFieldsResult lets a null map from the provider
 * differ from a timeout.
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

internal class GetSecretFieldsUseCase {

    suspend operator fun invoke(
        conversation: Conversation
    ): ApiResult<Map<String, Any?>?> {
        val provider: SalesIQConversationDataProvider = ConversationUi.dataProvider ?: run {
            LiveChatUtil.log(
                "SalesIQ SecretFields: No SalesIQConversationDataProvider registered. " +
                "Register one via ZohoSalesIQ.Conversation.setDataProvider() to supply secret fields."
            )
            return ApiResult(null)
        }
        // Taken fresh on each call; zero or negative values make withTimeoutOrNull time out
        // immediately.
        val timeoutMillis = ConversationUi.dataProviderTimeoutMillis

        // null only when the provider did not answer in time
        val result = withTimeoutOrNull(timeoutMillis) {
            try {
                val sync = provider.getSecretFields(conversation)
                if (sync != null) SecretFieldsResult(sync)
                else SecretFieldsResult(
                    suspendCancellableCoroutine<Map<String, Any?>?> { cont ->
                        try {
                            // Only the first callback that arrives while the coroutine is active
                            // resumes it; later ones, or any that come after the timeout cancelled
                            // the wait, are dropped.
                            provider.getSecretFields(conversation) { map ->
                                if (cont.isActive) cont.resume(map)
                            }
                        } catch (_: Exception) {
                            if (cont.isActive) cont.resume(null)
                        }
                    }
                )
            } catch (e: Exception) {
                // Exceptions from the synchronous call end here and become a wrapped null, so the
                // log names the failure rather than reporting a timeout.
                LiveChatUtil.log(
                    "SalesIQ SecretFields: Provider threw ${e.javaClass.simpleName} — ${e.message}. " +
                    "Proceeding without secret fields."
                )
                SecretFieldsResult(null)
            }
        }

        if (result == null) {
            LiveChatUtil.log(
                "SalesIQ SecretFields: Provider timed out after ${timeoutMillis}ms. " +
                "Proceeding without secret fields."
            )
            return ApiResult(null)
        }

        return ApiResult(result.fields)
    }

    /**
     * Synchronous entry point that blocks its thread until invoke returns.
     */
    fun invokeBlocking(
        conversation: Conversation
    ): ApiResult<Map<String, Any?>?> =
        runBlocking(Dispatchers.IO) {
            invoke(conversation)
        }
}
