package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import app.shared.SharedHelpers
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.LiveChatUtil
import entities.CallDisplaySettings
import results.ApiResult
import kotlin.coroutines.cancellation.CancellationException

/** The module's conversations repository, one per process: [b_2] is its one instance, kept by SharedHelpers. */
open class ConversationsRepository(val application: Application) {
    /** The stored conversation of [chatId] (the chat screen's data). */
    open suspend fun loadConversationData(chatId: String?): ApiResult<SalesIQChat?> = ApiResult(CursorUtility.getChat(chatId))

    /** Stores the conversation's current state again, so its screens refresh from it. */
    open suspend fun syncConversation(chatId: String?): ApiResult<SalesIQChat?> =
        ApiResult(CursorUtility.getChat(chatId)?.also { CursorUtility.syncConversation(it) })

    /** What the visitor already gave for an input card of the pre-chat form (name, email, phone), or null. */
    open fun getInputCardValue(type: Form.Message.Meta.InputCard.Type): ApiResult<String?> = ApiResult(
        when (type) {
            Form.Message.Meta.InputCard.Type.Name -> AppFlags.visitorName
            Form.Message.Meta.InputCard.Type.Email -> AppFlags.visitorEmail
            Form.Message.Meta.InputCard.Type.Phone -> AppFlags.customerPhone
            else -> null
        }
    )

    /** The live-chat server's conversations of the visitor (its screen name). */
    interface ConversationsApiService {
        @retrofit2.http.POST("api/v1/visitors/{screen_name}/conversations")
        suspend fun startChat(
            @retrofit2.http.Path("screen_name") screenName: String,
            @retrofit2.http.Body body: com.google.gson.JsonObject,
        ): retrofit2.Response<com.google.gson.JsonObject>
    }

    /**
     * Starts a chat from the pre-chat form's answers: the server is sent the new chat's id with the answers, and
     * the chat it answers (with its conversation and visitor ids, started now) is stored (waiting, status 1) so the chat screen opens on it. A failure carries the
     * server's HTTP code when it answered.
     */
    open suspend fun startChat(name: String?, email: String?, phone: String?, departmentId: String?, departmentName: String?, question: String?): ApiResult<SalesIQChat?> = try {
        val app = com.zoho.livechat.android.provider.MobilistenInitProvider.getApplication() ?: application
        val screenName = requireNotNull(preferences.CommonPreferences.getInstance(app).getScreenName()) { "No screen name" }
        val body = com.google.gson.JsonObject().apply {
            addProperty("id", java.util.UUID.randomUUID().toString())
            addProperty("name", name)
            addProperty("email", email)
            addProperty("phone", phone)
            addProperty("department_id", departmentId)
            addProperty("question", question)
        }
        val response = com.zoho.livechat.android.modules.common.ApiClientProvider.getInstance()
            .create(ConversationsApiService::class.java).startChat(screenName, body)
        val answer = response.body()
        if (response.isSuccessful && answer != null) {
            val chat = SalesIQChat(answer.get("id").asString, SalesIQChat.Type.Chat, 1, question)
            chat.convID = answer.get("conversation_id")?.asString
            chat.visitorid = answer.get("visitor_id")?.asString
            chat.deptid = departmentId
            chat.departmentName = departmentName
            chat.chatLastInitiatedTime = time.TimeUtils.now()
            CursorUtility.syncConversation(chat)
            ApiResult(chat)
        } else {
            ApiResult(results.ApiError("Chat start failed: ${response.code()}", response.code()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.failure(e)
    }

    /** The call screens' display settings, as the live-chat settings give them (app settings "call_display_name"). */
    val callSettings = CallSettings()

    class CallSettings {
        fun getCurrent(): CallDisplaySettings? =
            LiveChatUtil.getAppSettings().optString("call_display_name").ifEmpty { null }?.let { CallDisplaySettings(it) }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: Application): ConversationsRepository = SharedHelpers.getConversationsInstance(application)
    }
}
