package com.zoho.livechat.android.modules.messages.data.local.entities

import com.google.gson.Gson
import models.SenderDetails

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * One row of the module's messages table. A message is keyed by its chat and message id; the
 * acknowledgement key ties it to the visitor's request before the chat id is known. Text-typed
 * columns hold Gson JSON of the message's parts (attachment, meta, extras ...).
 */
@Entity(tableName = "messages", primaryKeys = ["chat_id", "message_id"])
data class MessageEntity @JvmOverloads constructor(
    @ColumnInfo(name = "acknowledgement_key") val acknowledgementKey: String?,
    @ColumnInfo(name = "conversation_id") val conversationId: String?,
    @ColumnInfo(name = "chat_id") val chatId: String,
    @ColumnInfo(name = "r_chat_id") val rChatId: String?,
    @ColumnInfo(name = "sequence_id") val sequenceId: Long?,
    @ColumnInfo(name = "message_type") val messageType: String?,
    @ColumnInfo(name = "status") val status: Int?,
    @ColumnInfo(name = "message_id") val messageId: String,
    @ColumnInfo(name = "message_uid") val messageUid: String,
    @ColumnInfo(name = "message") val message: String?,
    @ColumnInfo(name = "formatted_message") val formattedMessage: String?,
    @ColumnInfo(name = "markdowns") val markdowns: String?,
    @ColumnInfo(name = "sender") val sender: String?,
    @ColumnInfo(name = "display_name") val displayName: String?,
    @ColumnInfo(name = "attachment") val attachment: String?,
    @ColumnInfo(name = "meta") val meta: String?,
    @ColumnInfo(name = "responded_message") val respondedMessage: String?,
    @ColumnInfo(name = "is_bot") val isBot: Boolean,
    @ColumnInfo(name = "read_status") val readStatus: Boolean?,
    @ColumnInfo(name = "is_typing") val isTyping: Boolean?,
    @ColumnInfo(name = "is_edited") val isEdited: Boolean?,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean?,
    @ColumnInfo(name = "reply_to") val replyTo: String?,
    @ColumnInfo(name = "time_difference_content") val timeDifferenceContent: String?,
    @ColumnInfo(name = "is_right_aligned") val isRightAligned: Boolean,
    @ColumnInfo(name = "extras") val extras: String?,
    @Embedded val time: Time,
    /** The visitor the row was stored for. */
    @ColumnInfo(name = "current_user_id") val currentUserId: String? = null,
    /** Stored from a sync that has not yet reached it from the server's side (a gap below it). */
    @ColumnInfo(name = "is_non_sync_time") val isNonSyncTime: Boolean? = null,
) {
    /**
     * A message the visitor sends, stored before the server has it: [zuid] is the sender, [text] the
     * message JSON and [displayText] its text, [visitor] the visitor it is stored for, [senderInfo]
     * the sender's details as JSON, [mcqData] the replied-to message as JSON ("null" for none).
     * [time], [attachmentsJson] and [isError] have no column: the time is in [timeInfo]. (Named so
     * that each argument's name says which of its columns it fills.)
     */
    constructor(
        chatId: String?, zuid: String?, id: String?, type: String, status: Int, time: String?, messageUid: String,
        text: String?, displayText: String?, attachmentsJson: String?, visitor: String?, senderInfo: String?,
        attachment: String?, meta: String?, respondedMessage: String?, isError: Boolean, extras: String?, timeInfo: Time,
        mcqData: String?, acknowledgementKey: String? = null, conversationId: String? = null,
    ) : this(
        acknowledgementKey, conversationId, chatId.orEmpty(), null, null, type, status, id.orEmpty(), messageUid.ifEmpty { id.orEmpty() }, displayText,
        text, null, zuid, senderInfo?.let { Gson().fromJson(it, SenderDetails::class.java)?.name }, attachment, meta,
        respondedMessage, false, null, null, null, null, mcqData?.takeIf { it != "null" }, null, true, extras, timeInfo, visitor,
    )

    data class Time(
        @ColumnInfo(name = "server_time") val serverTime: Long,
        @ColumnInfo(name = "client_time") val clientTime: Long,
        @ColumnInfo(name = "previous_message_time") val previousMessageTime: Long,
        @ColumnInfo(name = "edited_time") val editedTime: Long,
        @ColumnInfo(name = "deleted_time") val deletedTime: Long,
        @ColumnInfo(name = "formatted_client_time") val formattedClientTime: String?,
    ) {
        /** A local message's time: sent and shown at [createdTime]. */
        constructor(createdTime: Long, formattedCreatedTime: String?) :
            this(createdTime, createdTime, 0, 0, 0, formattedCreatedTime)
    }

    companion object {
        const val TABLE = "messages"

        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `messages` (`acknowledgement_key` TEXT, " +
            "`conversation_id` TEXT, `chat_id` TEXT NOT NULL, `r_chat_id` TEXT, `sequence_id` INTEGER, " +
            "`message_type` TEXT, `status` INTEGER, `message_id` TEXT NOT NULL, `message_uid` TEXT NOT NULL, " +
            "`message` TEXT, `formatted_message` TEXT, `markdowns` TEXT, `sender` TEXT, `display_name` TEXT, " +
            "`attachment` TEXT, `meta` TEXT, `responded_message` TEXT, `is_bot` INTEGER NOT NULL, " +
            "`read_status` INTEGER, `is_typing` INTEGER, `is_edited` INTEGER, `is_deleted` INTEGER, " +
            "`reply_to` TEXT, `time_difference_content` TEXT, `is_right_aligned` INTEGER NOT NULL, " +
            "`extras` TEXT, `current_user_id` TEXT, `is_non_sync_time` INTEGER, `server_time` INTEGER NOT NULL, " +
            "`client_time` INTEGER NOT NULL, `previous_message_time` INTEGER NOT NULL, " +
            "`edited_time` INTEGER NOT NULL, `deleted_time` INTEGER NOT NULL, `formatted_client_time` TEXT, " +
            "PRIMARY KEY(`chat_id`, `message_id`))"
    }
}
