package com.zoho.livechat.android.modules.messages.domain.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import attender.AttenderInfo

@Keep
class Message @JvmOverloads constructor(
    /**
     * [displayName]
     *
     * Optional display name associated with the message.
     */
    internal var displayName: String? = null,

    /**
     * [senderName]
     *
     * Name of the sender of the message.
     */
    internal var senderName: String? = null,

    /**
     * [chatId]
     *
     * Identifier of the chat/conversation the message belongs to.
     */
    var chatId: String,

    /**
     * [messageType]
     *
     * Type of the message.
     */
    var messageType: Type,

    /**
     * [status]
     *
     * Current status of the message.
     * (e.g., sending, sent, failure).
     */
    var status: Status,

    /**
     * [id]
     *
     * id of the message.
     */
    var id: String,

    /**
     * [uniqueID]
     *
     * Unique identifier for the message.
     * This is different from [chatId] and is used to identify
     * this specific message.
     */
    var uniqueID: String,

    /**
     * [index]
     *
     * Position of the message in the conversation sequence.
     */
    var index: Int? = null,

    /**
     * [text]
     *
     * Text content of the message.
     */
    val text: String? = null,

    /**
     * [name]
     *
     * Optional name related to the message.
     */
    var name: String? = null,

    /**
     * [timestamp]
     *
     * Timestamp of the message.
     */
    var timestamp: Long = 0,

    /**
     * [updatedTime]
     *
     * Last updated timestamp of the message.
     */
    var updatedTime : Long = 0,

    /**
     * [sessionId]
     *
     * Session identifier associated with the message.
     */
    var sessionId: String? = null,

    /**
     * [senderId]
     *
     * Identifier of the sender.
     */
    var senderId: String? = null,

    /**
     * [attender]
     *
     * Optional details about the attender associated with this message.
     */
    var attender: AttenderInfo? = null,

    /**
     * Optional delay associated with this message.
     */
    var delay: Long? = null,

    /**
     * Optional extra data associated with this message.
     */
    val extra: String? = null,

    /**
     * Contains attachment metadata of the message.
     *
     * This field may be `null` if the message does not contain any attachment.
     */
    val attachment: Attachment? = null,

    /**
     * Contains additional metadata associated with the message.
     *
     * This field may be `null` if no meta information is provided.
     */
    val meta: Meta? = null,

    /**
     * Contains information about the message which is responded to, if this message is a reply.
     *
     * This field may be `null` if the current message is not a response to any other message.
     */
    val response: RespondedMessage? = null,

    /**
     * [isRead]
     *
     * Indicates whether the message has been read.
     */
    var isRead: Boolean = false,

    /**
     * [isEdited]
     *
     * Indicates whether the message has been edited.
     */
    var isEdited: Boolean? = null,

    /**
     * [isDeleted]
     *
     * Indicates whether the message has been deleted.
     */
    var isDeleted: Boolean? = null,

    /**
     * [isPinned]
     *
     * Indicates whether the message is pinned.
     */
    var isPinned: Boolean? = null,

    /**
     * Indicates whether this message should be hidden in the UI.
     */
    var isHidden: Boolean? = null,

    /**
     * Defines the mode of this message, see [Mode].
     */
    var mode: Mode? = null,

    /**
     * Contains informational payload for this message.
     *
     * May be `null` if the message does not contain any informational payload.
     */
    val infoMessage: InfoMessage? = null,

    /**
     * Contains additional data associated with the message.
     */
    val extras: Extras? = null,

    /**
     * [lastUpdated]
     *
     * Last updated timestamp of the message.
     */
    var lastUpdated: Long = 0,

    /**
     * [createdAt]
     *
     * timestamp of the message when it was created.
     */
    var createdAt: Long = 0,

    /**
     * [sentAt]
     *
     * timestamp of the message when it was sent.
     */
    var sentAt: Long = 0,

    /**
     * [conversationId]
     *
     * Identifier of the conversation this message belongs to.
     */
    var conversationId: String? = null,

    /**
     * [agentId]
     *
     * Identifier of the agent related to this message.
     */
    var agentId: String? = null,

    /**
     * [departmentId]
     *
     * Identifier of the department related to this message.
     */
    var departmentId: String? = null,

    /**
     * [channelId]
     *
     * Identifier of the channel of the message.
     */
    var channelId: String? = null,

    /**
     * [source]
     *
     * Source of the message.
     */
    val source: String? = null,

    /**
     * [isLocal]
     *
     * Whether this message was created locally.
     */
    var isLocal: Boolean = false,

    /**
     * [isFromBot]
     *
     * Whether this message was sent by a bot.
     */
    var isFromBot: Boolean = false,

    /**
     * [isForwarded]
     *
     * Whether this message is a forwarded message.
     */
    var isForwarded: Boolean = false,

    /**
     * [isDraft]
     *
     * Whether this message is a draft.
     */
    var isDraft: Boolean = false,

    /**
     * [isSilent]
     *
     * Defines whether the message should be sent quietly.
     */
    var isSilent: Boolean = false,

    /**
     * [reference]
     *
     * Reference of the message.
     */
    var reference: String? = null,
) {
    //region Message Status
    enum class Status {
        @SerializedName("sending")
        Sending,

        /**
         * Serialized as "uploading".
         */
        @SerializedName("uploading")
        Uploading,

        /**
         * Serialized as "sent".
         */
        @SerializedName("sent")
        Sent,

        /**
         * Serialized as "failure". This is one of three constants whose names mark a failure,
         * alongside WmsFailure.
         */
        @SerializedName("failure")
        Failure,

        /**
         * Serialized as "wms_failure". It is a distinct value from Failure, so code that checks
         * only for Failure misses it.
         */
        @SerializedName("wms_failure")
        WmsFailure,

        /**
         * Serialized as "waiting_for_wms". The semicolon ends the constant list so the companion
         * object can follow.
         */
        @SerializedName("waiting_for_wms")
        WaitingForWms;

        companion object {

            /**
             * Checks whether the given message status represents a failed state.
             *
             * @param status the status of the message
             * @return `true` if the status indicates failure, `false` otherwise
             */
            @JvmStatic
            fun isFailed(status: Status): Boolean = checkFailed(status)
        }
    }
    //endregion

    //region Message Companion Object
    internal companion object {

        /**
         * Factory method to create a [Message] instance using raw values.
         */
        @JvmStatic
        fun newInstance(
            displayName: String?, //Display name
            senderName: String?, //Sender name
            chatID: String?, //Chat id
            messageType: Type, //Message type
            status: Status, //Status
            id: Long, //Id
            uniqueID: String?, //Unique id
            sessionID: String?, //Session id
            timestamp: Long, //Timestamp
            updatedTime: Long, //Updated time
            text: String?, //Text
            fileName: String?, //File name
            repliedMessage: RespondedMessage? //Replied message
        ): Message = create(displayName, senderName, chatID, messageType, status, id, uniqueID, sessionID, timestamp, updatedTime, text, fileName, repliedMessage)

        /**
         * Factory method to create a [Message] instance using raw values.
         */
        @JvmStatic
        fun newInstance(
            displayName: String?, //Display name
            senderName: String?, //Sender name
            chatID: String?, //Chat id
            messageType: Type, //Message type
            status: Status, //Status
            id: Long, //Id
            uniqueID: String?, //Unique id
            sessionID: String?, //Session id
            timestamp: Long, //Timestamp
            updatedTime: Long, //Updated time
            text: String?, //Text
            fileName: String?, //File name
            index: Int?, //Index
        ): Message = create(displayName, senderName, chatID, messageType, status, id, uniqueID, sessionID, timestamp, updatedTime, text, fileName, index)

    }
    //endregion

    enum class Mode {
        /**
         * The only mapped value is "trigger". Since mode is nullable, null covers both "not set"
         * and any string Gson cannot map to a constant, and the two cases cannot be told apart
         * afterwards.
         */
        @SerializedName("trigger")
        Trigger,
    }

}
