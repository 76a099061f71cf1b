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
