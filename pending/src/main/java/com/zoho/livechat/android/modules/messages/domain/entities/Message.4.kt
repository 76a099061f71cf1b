package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import lc.AttenderInfo

@Keep
data class Message(

    @SerializedName("acknowledgement_key")
    val acknowledgementKey: String?,

    @SerializedName("conversation_id")
    val conversationId: String?,

    @SerializedName("chat_id")
    val chatId: String,

    @SerializedName("message_type")
    val messageType: Type,

    @SerializedName("status")
    var status: Status? = Status.Sending,

    @SerializedName("message_id")
    val id: String,

    @SerializedName("message_uid")
    val uniqueID: String? = "",

    @SerializedName("message_string_resource_id")
    val messageStringResourceId: Int? = null,

    @SerializedName("message")
    val content: String? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("server_time")
    val serverTime: Long = -1,

    @SerializedName("client_time")
    val clientTime: Long = -1,

    @SerializedName("sender")
    val sender: String? = null,

    @SerializedName("sender_name")
    val senderName: String? = null,

    @SerializedName("display_name")
    val displayName: AttenderInfo?=null,

    @SerializedName("sequence_id")
    val sequenceId: Long? = null,

    @SerializedName("r_chat_id")
    val rChatId: String? = null,

    @SerializedName("attachment")
    val attachment: Attachment? = null,

    @SerializedName("meta")
    val meta: Meta? = null,

    @SerializedName("responded_message")
    val respondedMessage: RespondedMessage? = null,

    @SerializedName("is_bot")
    val isBot: Boolean = false,

    @SerializedName("read_status")
    val isRead: Boolean? = null,

    @SerializedName("is_typing")
    val isTyping: Boolean? = null,

    @SerializedName("is_edited")
    val isEdited: Boolean? = null,

    @SerializedName("is_deleted")
    val isDeleted: Boolean? = null,

    @SerializedName("mode")
    val mode: Mode?=null,

    @SerializedName("info_message")
    val infoMessage: InfoMessage?=null,

    @SerializedName("extras")
    val extras: Extras?=null,

    @SerializedName("edited_time")
    val editedTime:Long = -2,

    @SerializedName("deleted_time")
    val deletedTime:Long = -2,

    @SerializedName("previous_message_time")
    val previousMessageTime:Long = -2,

    @SerializedName("reply_to")
    val replyTo: Message?=null,

    @SerializedName("markdowns")
    val markdowns: List<Markdown>? = null,

    val rawContent:String? = null,

    val consecutiveDeletedCount:Long? = null,

    val timeDifferenceContent: String? = null,

    val isFirstMessage:Boolean = false,

    val isLastMessage:Boolean = false,

    val isRightAligned:Boolean = true,

    val canShowSenderAvatar:Boolean = false,

    val canShowSenderName:Boolean = false,

    var formattedClientTime: String? = null

) {
    // Builds a message from its identifying fields; every other field takes its default.
    constructor(
        acknowledgementKey: String?,
        conversationId: String?,
        chatId: String,
        messageType: Type,
        id: String
    ) : this(acknowledgementKey, conversationId, chatId, messageType, id = id)

    enum class Status {

        // The wire value is the lowercase name given here, so renaming a constant does not change
        // the JSON, but editing the annotation does.
        @SerializedName("sending")
        Sending,

        @SerializedName("uploading")
        Uploading,

        @SerializedName("sent")
        Sent,

        @SerializedName("failure")
        Failure,

        @SerializedName("wms_failure")
        WmsFailure,

        @SerializedName("waiting_for_wms")
        WaitingForWms;

        // WaitingForWms, Sending and Uploading count as not failed; only the two failure states
        // return true.
        companion object {
            /**
             * Lets Java callers write Status.isFailed(status) without going through Companion.
             */
            @JvmStatic
            fun isFailed(status: Status): Boolean =
                status == Failure || status == WmsFailure
        }
    }

    enum class Mode {
        /**
         * Trigger is the only known mode; Gson reads any other string as null.
         */
        @SerializedName("trigger")
        Trigger,
    }

    enum class Markdown {

        @SerializedName("emojis")
        Emojis,

        @SerializedName("link")
        Link,

        @SerializedName("blockquote")
        Blockquote,

        @SerializedName("heading")
        Heading,

        /**
         * The wire name is "codeblock", all lowercase, not the Kotlin constant's camel case.
         */
        @SerializedName("codeblock")
        CodeBlock,

        @SerializedName("quote")
        Quote,

        @SerializedName("bold")
        Bold,

        @SerializedName("underline")
        Underline,

        @SerializedName("italic")
        Italic,

        @SerializedName("strike")
        Strike,

        @SerializedName("bullet")
        Bullet
    }

}
