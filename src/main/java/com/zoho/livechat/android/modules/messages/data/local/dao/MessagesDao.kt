/*
 * Room data-access interface for the MESSAGES table. It reads a chat's messages as flows, writes
 * rows keyed by chat_id and message_id, and adds transactional default methods built from those
 * calls. insertMessages inserts with IGNORE; when a row already exists, it merges locally known
 * fields from the stored row before updating it. refreshLoadMoreAndInsertMessages first reconciles
 * LoadMore placeholder rows against server times and then inserts the new batch, all in one
 * transaction.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import mappers.insertToLocalDataBase

@Dao
interface MessagesDao : D_2 {
    /**
     * currentUserId is compared with IS, so passing null matches rows whose current_user_id is
     * NULL, which a plain `=` would never match.
     */
    @Query(
        """SELECT * FROM MESSAGES
                    WHERE MESSAGES.chat_id = :chatId AND MESSAGES.current_user_id IS :currentUserId AND MESSAGES.message_type = :messageType ORDER BY server_time ASC"""
    )
    fun getMessagesFlow(currentUserId: String?, chatId: String, messageType: String): Flow<List<MessageEntity>?>

    /**
     * Returns every message of the chat except messageId, newest first;
     * deleteTriggerChatInviteMessagesIfAvailable reads only its first emission.
     */
    @Query(
        """SELECT * FROM MESSAGES
                    WHERE MESSAGES.chat_id = :chatId AND MESSAGES.message_id != :messageId ORDER BY server_time DESC"""
    )
    fun getMessagesFlow(chatId: String, messageId: String): Flow<List<MessageEntity>?>

    /**
     * The acknowledgement key uses IS, so a null key matches NULL keys. LIMIT 1 yields at most one
     * row, or null when none matches.
     */
    @Query(
        """SELECT * FROM MESSAGES
                    WHERE MESSAGES.acknowledgement_key IS :acknowledgementKey AND MESSAGES.chat_id = :chatId AND MESSAGES.message_id = :messageId LIMIT 1"""
    )
    suspend fun getAcknowledgedMessage(
        acknowledgementKey: String?,
        chatId: String,
        messageId: String
    ): MessageEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMessage(messageEntity: MessageEntity): Long

    /**
     * REPLACE drops a conflicting row and writes this entity whole, so none of the stored fields
     * are merged as insertMessages does.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceMessage(messageEntity: MessageEntity)

    /**
     * All inserts and merge updates commit together or not at all.
     */
    @Transaction
    suspend fun insertMessages(messages: List<MessageEntity>) {
        for (message in messages) {
            var messageToUpdate = message
            // An IGNORE insert returns -1 when a conflict skipped the row; only then is the stored
            // copy looked up and merged.
            if (insertMessage(message) == -1L) {
                val existingMessage = getAcknowledgedMessage(
                    message.acknowledgementKey,
                    message.chatId,
                    message.messageId
                )
                // If no stored row matches the key, chat and message id together, the incoming
                // message is not written.
                if (existingMessage != null) {
                    // Carry over the locally known details of the already stored message
                    var time = messageToUpdate.time
                    // Example: stored clientTime 1000 and incoming 0 gives a written clientTime of
                    // 1000.
                    if (existingMessage.time.clientTime > 0L) {
                        time = time.copy(clientTime = existingMessage.time.clientTime)
                        messageToUpdate = messageToUpdate.copy(time = time)
                    }
                    // This copy starts from `time`, which already holds any carried clientTime, so
                    // both carried values survive together.
                    if (existingMessage.time.previousMessageTime > 0L) {
                        messageToUpdate = messageToUpdate.copy(
                            time = time.copy(previousMessageTime = existingMessage.time.previousMessageTime)
                        )
                    }
                    // Read status only moves from unread to read here; an incoming false never
                    // clears a stored true.
                    if (existingMessage.readStatus == true) {
                        messageToUpdate = messageToUpdate.copy(readStatus = true)
                    }
                    if (existingMessage.isTyping != null) {
                        messageToUpdate = messageToUpdate.copy(isTyping = existingMessage.isTyping)
                    }
                    updateMessage(messageToUpdate)
                }
            }
        }
    }

    /**
     * Updates the row matching the entity's primary key; if no such row exists, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(messageEntity: MessageEntity)

    /**
     * Each pair's Boolean chooses between insert-or-replace (true) and updating an existing row
     * (false). Both writes commit together, and failures surface as exceptions rather than through
     * the returned true.
     */
    @Transaction
    suspend fun updateMessagesWithTransaction(
        message: Pair<MessageEntity, Boolean>,
        replacement: Pair<MessageEntity, Boolean>
    ): Boolean {
        if (message.second) {
            insertOrReplaceMessage(message.first)
        } else {
            updateMessage(message.first)
        }
        if (replacement.second) {
            insertOrReplaceMessage(replacement.first)
        } else {
            updateMessage(replacement.first)
        }
        return true
    }

    @Query(
        """DELETE FROM MESSAGES
            WHERE chat_id = :chatId AND message_id = :messageId"""
    )
    suspend fun deleteMessage(chatId: String, messageId: String)

    @Query(
        """DELETE FROM MESSAGES
            WHERE chat_id = :chatId AND message_type = :messageType"""
    )
    suspend fun deleteMessagesByType(chatId: String, messageType: String)

    @Query("SELECT COUNT(*) FROM MESSAGES WHERE chat_id = :chatId AND message_id = :messageId")
    suspend fun getMessagesCount(chatId: String, messageId: String): Int

    /**
     * True only when exactly one row matches; zero, or duplicates, give false.
     */
    suspend fun exists(chatId: String, messageId: String): Boolean {
        return getMessagesCount(chatId, messageId) == 1
    }

    /**
     * An empty list deletes nothing.
     */
    @Transaction
    suspend fun deleteInTransaction(chatId: String, messageIds: List<String>) {
        for (messageId in messageIds) {
            deleteMessage(chatId, messageId)
        }
    }

    /**
     * Placeholders are reconciled before the batch is inserted, inside one transaction.
     */
    @Transaction
    suspend fun refreshLoadMoreAndInsertMessages(
        chatId: String,
        loadMoreServerTimes: List<Long>?,
        messagesToInsert: List<MessageEntity>,
        getMessageEntity: (chatId: String, id: Long) -> MessageEntity
    ) {
        refreshLoadMoreMessagesInLocalDatabase(
            chatId,
            loadMoreServerTimes,
            getMessageEntity
        )
        insertMessages(messagesToInsert)
    }

    @Transaction
    suspend fun refreshLoadMoreMessagesInLocalDatabase(
        chatId: String,
        loadMoreServerTimes: List<Long>?,
        getMessageEntity: (chatId: String, id: Long) -> MessageEntity
    ) {
        // Passing null as the user id selects LoadMore rows whose current_user_id is NULL. The
        // first emission of the flow serves as a snapshot.
        val localLoadMoreMessages = getMessagesFlow(null, chatId, Message.Type.LoadMore.stringValue)
        val loadMoreEntities: MutableList<MessageEntity> =
            (localLoadMoreMessages.firstOrNull() ?: emptyList()).toMutableList()
        // Each listed server time spares its matching placeholder from deletion and rewrites it
        // from getMessageEntity. Example: local placeholders at 10, 20 and 30 with times [20, 40]
        // keep and update 20, delete 10 and 30, and the update for 40 changes nothing unless such
        // a row exists.
        loadMoreServerTimes?.let { serverTimes ->
            for (serverTime in serverTimes) {
                val localLoadMoreIndex =
                    loadMoreEntities.indexOfFirst { it.time.serverTime == serverTime }
                if (localLoadMoreIndex != -1) {
                    loadMoreEntities.removeAt(localLoadMoreIndex)
                }
                updateMessage(getMessageEntity(chatId, serverTime))
            }
        } ?: deleteMessagesByType(chatId, Message.Type.LoadMore.stringValue)
        // When the list is null, the type delete has already removed every placeholder, so these
        // deletes match no rows.
        for (entity in loadMoreEntities) {
            deleteMessage(chatId, entity.messageId)
        }
    }

    @Transaction
    suspend fun deleteTriggerChatInviteMessagesIfAvailable(chatId: String, messageId: String) {
        // Returns early when the flow yields null or ends without emitting.
        val messages = getMessagesFlow(chatId, messageId).firstOrNull() ?: return
        // Maps rows to domain messages with the application from MobilistenInitProvider; `!!`
        // throws if it returns null.
        val filteredMessages = messages.insertToLocalDataBase(
            MobilistenInitProvider.getApplication()!!
        )
        val messagesToDelete = filteredMessages.filter { it.extras?.isTriggerChatInvite == true }
        for (triggerMessage in messagesToDelete) {
            // Each match's id is passed as the message_id to delete.
            deleteMessage(triggerMessage.chatId, triggerMessage.id)
        }
    }

    // Writes held in MessageUpdateQuery; MessagesDaoImpl runs each through its callable.
    @Query("UPDATE messages SET chat_id = :newChatId WHERE chat_id = :chatId")
    suspend fun updateChatId(newChatId: String, chatId: String): Int

    /**
     * Sets r_chat_id on every row of the chat.
     */
    @Query("UPDATE messages SET r_chat_id = :rChatId WHERE chat_id = :chatId")
    suspend fun updateRChatId(rChatId: String, chatId: String): Int

    /**
     * acknowledgement_key is compared with `=`, so rows with a NULL key are never changed.
     */
    @Query("UPDATE messages SET conversation_id = :conversationId, chat_id = :chatId, r_chat_id = :rChatId WHERE acknowledgement_key = :acknowledgementKey")
    suspend fun updateConversationAndChatIds(conversationId: String, chatId: String, rChatId: String, acknowledgementKey: String): Int

    /**
     * extras is written as the given string in full, replacing the previous value.
     */
    @Query("UPDATE messages SET extras = :extras WHERE chat_id = :chatId AND message_id = :messageId")
    suspend fun updateExtras(extras: String, chatId: String, messageId: String): Int

    @Query("UPDATE messages SET responded_message = :respondedMessage WHERE chat_id = :chatId AND message_id = :messageId")
    suspend fun updateRespondedMessage(respondedMessage: String, chatId: String, messageId: String)

    /**
     * Matched by r_chat_id and sender, so one call can rename many messages.
     */
    @Query("UPDATE messages SET display_name = :displayName WHERE r_chat_id = :rChatId AND sender = :sender")
    suspend fun updateDisplayName(displayName: String?, rChatId: String, sender: String): Int

    /**
     * A null messageId makes `message_id =` false, so no row changes and 0 is returned.
     */
    @Query("UPDATE messages SET message_type = :messageType WHERE :chatId IS NOT NULL AND chat_id = :chatId AND message_id = :messageId")
    suspend fun updateMessageType(messageType: String, chatId: String, messageId: String?): Int

    /**
     * Same guard as updateMessageType: a null messageId updates no rows.
     */
    @Query("UPDATE messages SET status = :status WHERE :chatId IS NOT NULL AND chat_id = :chatId AND message_id = :messageId")
    suspend fun updateStatus(status: Int, chatId: String, messageId: String?): Int

    /**
     * Changes only rows of the given type in the conversation, returning how many changed.
     */
    @Query("UPDATE messages SET status = :status WHERE conversation_id = :conversationId AND message_type = :messageType")
    suspend fun updateStatusByConversationId(status: Int, conversationId: String, messageType: String): Int

    /**
     * Updates rows with this key and type; a key shared by several rows updates them all.
     */
    @Query("UPDATE messages SET status = :status WHERE acknowledgement_key = :acknowledgementKey AND message_type = :messageType")
    suspend fun updateStatusByAcknowledgementKey(status: Int, acknowledgementKey: String, messageType: String): Int

    /**
     * Matched by message_uid, not message_id. The body is reset to '{}' and formatted_message to
     * null.
     */
    @Query("UPDATE messages SET is_deleted = :isDeleted, deleted_time = :deletedTime, message = '{}', formatted_message = null WHERE (chat_id = :chatId AND message_uid = :messageUid)")
    suspend fun markDeleted(isDeleted: Boolean, deletedTime: Long, chatId: String, messageUid: String)

    /**
     * Example: chatId "c1" and conversationId null use only the chat branch, updating rows with
     * that status whose uid matches or whose server_time is at most the bound.
     */
    @Query("UPDATE messages SET read_status = :readStatus WHERE ((:chatId IS NOT NULL AND chat_id = :chatId) OR (:conversationId IS NOT NULL AND conversation_id = :conversationId)) AND status = :status AND (message_uid = :messageUid OR server_time <= :serverTime)")
    suspend fun updateReadStatusTill(readStatus: Boolean, chatId: String?, conversationId: String?, status: Int, messageUid: String, serverTime: Long): Int

    /**
     * Uses strict less-than, so a row at exactly serverTime is left unchanged, unlike
     * updateReadStatusTill.
     */
    @Query("UPDATE messages SET read_status = :readStatus WHERE chat_id = :chatId AND status = :status AND server_time < :serverTime")
    suspend fun updateReadStatusBefore(readStatus: Boolean, chatId: String, status: Int, serverTime: Long): Int
}
