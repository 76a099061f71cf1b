package com.zoho.livechat.android.modules.common.domain.entities

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.domain.entities.Message as ChatMessage

/** The pre-chat form the server configures. */
class Form {
    /** The form's current message (question), as the chat shows it. */
    data class Message(
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("meta") val meta: Meta?,
        @SerializedName("text") val text: String?,
        @SerializedName("time") val messageTime: Long?,
    ) {
        /** The question's text as a string resource, for a question the server sends without text. */
        var stringResourceId: Int? = null

        data class Meta(
            @SerializedName("suggestions") val suggestions: List<Any>? = null,
            @SerializedName("input_card") val inputCard: InputCard? = null,
            @SerializedName("field_name") val fieldName: String? = null,
            @SerializedName("skippable") val isSkippable: Boolean? = null,
        ) {
            data class InputCard(@SerializedName("type") val type: Type? = null) {
                enum class Type {
                    @SerializedName("visitor_name") Name,
                    @SerializedName("visitor_email") Email,
                    @SerializedName("visitor_phone") Phone,
                    @SerializedName("campaign") Campaign;

                    companion object {
                        /** The key a requested card type is remembered under. */
                        @JvmStatic
                        fun toKey(type: Type): String = type.name.lowercase()
                    }
                }
            }
        }

        companion object {
            /** Names the question by its field: name, email, phone or department. */
            @JvmStatic
            fun resolveStringResourceId(message: Message) {
                message.stringResourceId = when (message.meta?.fieldName) {
                    "name" -> R.string.livechat_messages_prechatform_name
                    "email" -> R.string.livechat_messages_prechatform_email
                    "phone" -> R.string.livechat_messages_prechatform_phone
                    "department" -> R.string.livechat_messages_prechatform_department
                    else -> null
                }
            }

            /** The form's meta as a chat message's meta (same JSON names). */
            @JvmStatic
            fun toMessageMeta(meta: Meta, context: Context, conversationId: String?): ChatMessage.Meta? =
                ApiClientProvider.gson.let { it.fromJson(it.toJson(meta), ChatMessage.Meta::class.java) }
        }
    }
}
