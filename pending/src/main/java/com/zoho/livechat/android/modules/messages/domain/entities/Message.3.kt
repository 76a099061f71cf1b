package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import attender.AttenderInfo
import com.google.gson.annotations.SerializedName

@Keep
data class Message @JvmOverloads constructor(
    @SerializedName("acknowledgement_key") val acknowledgementKey: String?,
    @SerializedName("conversation_id") val conversationId: String?,
    @SerializedName("chat_id") val chatId: String,
    @SerializedName("message_type") val messageType: Type,
    @SerializedName("status") var status: Status,

    @SerializedName("message_id") val id: String,
    @SerializedName("message_uid") val uniqueID: String,
    @SerializedName("message_string_resource_id") val messageStringResourceId: Int?,
    @SerializedName("message") val content: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("server_time") val serverTime: Long,
    @SerializedName("client_time") val clientTime: Long,

    @SerializedName("sender") val sender: String?,
    @SerializedName("sender_name") val senderName: String?,
    @SerializedName("display_name") val displayName: AttenderInfo?,
    @SerializedName("sequence_id") val sequenceId: Long?,
    @SerializedName("r_chat_id") val rChatId: String?,

    @SerializedName("attachment") val attachment: Attachment?,
    @SerializedName("meta") val meta: Meta?,
    @SerializedName("responded_message") val respondedMessage: RespondedMessage?,
    @SerializedName("is_bot") val isBot: Boolean,
    @SerializedName("read_status") val isRead: Boolean?,

    @SerializedName("is_typing") val isTyping: Boolean?,
    @SerializedName("is_edited") val isEdited: Boolean?,
    @SerializedName("is_deleted") val isDeleted: Boolean?,
    @SerializedName("mode") val mode: Mode?,
    @SerializedName("info_message") val infoMessage: InfoMessage?,
    @SerializedName("extras") val extras: Extras?,
    @SerializedName("edited_time") val editedTime: Long,
    @SerializedName("deleted_time") val deletedTime: Long,

    @SerializedName("previous_message_time") val previousMessageTime: Long = 0L,

    @SerializedName("reply_to") val replyTo: Message? = null,

    @SerializedName("markdowns") val markdowns: List<Markdown>? = null,

    private val rawContent: String? = null,
    private val consecutiveDeletedCount: Long? = null,
    private val timeDifferenceContent: String? = null,
    private val isFirstMessage: Boolean = false,
    private val isLastMessage: Boolean = false,
    private val isRightAligned: Boolean = false,
    private val canShowSenderAvatar: Boolean = false,
    private val canShowSenderName: Boolean = false,
    private var formattedClientTime: String? = null
) {
    // "trigger" is the only mode mapped; any other string is read as null.
    enum class Mode { @SerializedName("trigger") Trigger }
    enum class Markdown {
        @SerializedName("emojis") Emojis,
        @SerializedName("link") Link,
        @SerializedName("blockquote") Blockquote,
        @SerializedName("heading") Heading,
        @SerializedName("codeblock") CodeBlock,
        @SerializedName("quote") Quote,
        @SerializedName("bold") Bold,
        @SerializedName("underline") Underline,
        @SerializedName("italic") Italic,
        @SerializedName("strike") Strike,
        @SerializedName("bullet") Bullet
    }
    // JSON carries the @SerializedName strings, not the constant names, so a constant can be
    // renamed only while its string stays the same. Gson reads an unknown string as null, even
    // into the non-null status.
    enum class Status {
        @SerializedName("sending") Sending,
        @SerializedName("uploading") Uploading,
        @SerializedName("sent") Sent,
        @SerializedName("failure") Failure,
        @SerializedName("wms_failure") WmsFailure,
        @SerializedName("waiting_for_wms") WaitingForWms;

        companion object {

            /**
             * Null counts as not failed, and so do Sending, Uploading and WaitingForWms; only
             * Failure and WmsFailure return true.
             */
            @JvmStatic
            fun isFailed(status: Status?): Boolean = status == Failure || status == WmsFailure
        }
    }
}
