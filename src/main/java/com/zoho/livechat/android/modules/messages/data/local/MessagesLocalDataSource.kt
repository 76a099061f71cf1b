package com.zoho.livechat.android.modules.messages.data.local

import android.app.Application
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDao
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDaoImpl
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import androidx.room.withTransaction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mappers.toMessage
import results.ApiResult
import java.util.concurrent.Callable

/**
 * The messages table as the repository reads and writes it: the DAO's writes, and the reads the
 * screens and syncs need, each answered as an [ApiResult] (a failure carries the exception).
 */
class MessagesLocalDataSource @JvmOverloads constructor(application: Application? = null) {
    private val messagesDao: MessagesDao get() = MessagesDaoProvider()

    /** Runs off the main thread (Room refuses it there); a failure is logged and carries the exception. */
    private suspend fun <T> result(block: suspend () -> T): ApiResult<T> = try {
        ApiResult(withContext(Dispatchers.IO) { block() })
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        LiveChatUtil.log(exception)
        ApiResult.failure(exception)
    }

    /** Rows of a query; null arguments are bound as NULL. */
    private fun rows(sql: String, vararg args: Any?): List<MessageEntity> {
        ApiClientProvider.database().query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val entities = ArrayList<MessageEntity>(cursor.count)
            while (cursor.moveToNext()) entities.add(MessagesDaoImpl.readMessageEntity(null, cursor))
            return entities
        }
    }

    private fun flow(sql: String, vararg args: Any?): Flow<List<MessageEntity>> =
        CoroutinesRoom.createFlow(ApiClientProvider.database(), false, arrayOf(MessageEntity.TABLE), Callable { rows(sql, *args) })

    /** A write in a Room transaction, so the message flows see it. */
    private fun execute(sql: String, vararg args: Any?) = ApiClientProvider.database().let { database ->
        database.runInTransaction { database.openHelper.writableDatabase.execSQL(sql, args) }
    }

    /** Forced: the row replaces any stored one. Otherwise a stored row keeps its local details (see MessagesDao.insertMessages). */
    suspend fun insertMessage(entity: MessageEntity, forceInsert: Boolean): ApiResult<Unit> = result {
        if (forceInsert) messagesDao.insertOrReplaceMessage(entity) else messagesDao.insertMessages(listOf(entity))
    }

    suspend fun insertMessages(entities: List<MessageEntity>): ApiResult<Unit> = result { messagesDao.insertMessages(entities) }

    /** The chat holds a message with this id. */
    suspend fun containsMessage(chatId: String, messageId: String): ApiResult<Boolean> = result {
        rows("SELECT * FROM messages WHERE chat_id = ? AND message_id = ? LIMIT 1", chatId, messageId).isNotEmpty()
    }

    /** The message (by unique id or id) is marked deleted or not, at the event's time when given. */
    suspend fun updateDeletedStatus(chatId: String, messageUid: String, isDeleted: Boolean, deletedTime: Long?): ApiResult<Unit> = result {
        execute("UPDATE messages SET is_deleted = ?, deleted_time = COALESCE(?, deleted_time) WHERE chat_id = ? AND (message_uid = ? OR message_id = ?)",
            isDeleted, deletedTime, chatId, messageUid, messageUid)
    }

    /** The stored row [old] gives way to [new]. */
    suspend fun replaceMessage(old: MessageEntity, new: MessageEntity): ApiResult<Unit> = result {
        ApiClientProvider.database().withTransaction {
            execute("DELETE FROM messages WHERE chat_id = ? AND message_id = ?", old.chatId, old.messageId)
            messagesDao.insertOrReplaceMessage(new)
        }
    }

    /** Stores a synced page and, in the same transaction, the chat's load-more rows at the unsynced times. */
    suspend fun insertMessagesWithUnSyncedTimes(chatId: String?, entities: List<MessageEntity>, unSyncedTimes: List<Long>?) {
        chatId ?: return
        @Suppress("UNCHECKED_CAST")
        messagesDao.refreshLoadMoreAndInsertMessages(chatId, unSyncedTimes, entities,
            RefreshLoadMoreMessagesAndInsertMessagesAction(this) as (String, Long) -> MessageEntity)
    }

    /** Rewrites the chat's load-more rows at the unsynced times; a null list removes them. */
    suspend fun applyUnSyncedTimeList(chatId: String?, unSyncedTimes: List<Long>?) {
        chatId ?: return
        @Suppress("UNCHECKED_CAST")
        messagesDao.refreshLoadMoreMessagesInLocalDatabase(chatId, unSyncedTimes,
            RefreshLoadMoreMessagesInLocalDatabaseAction(this) as (String, Long) -> MessageEntity)
    }

    /** The load-more row of a chat at a server time: the list offers the older page there. */
    fun refreshLoadMoreMessages(chatId: String, serverTime: Long): MessageEntity = MessageEntity(
        null, null, chatId, null, null, Message.Type.LoadMore.stringValue, Message.Status.Sent.ordinal,
        "load_more_$serverTime", "load_more_$serverTime", null, null, null, null, null, null, null, null, false,
        true, null, null, null, null, null, false, null,
        MessageEntity.Time(serverTime, serverTime, 0, 0, 0, null),
    )

    suspend fun updateMessage(entity: MessageEntity, insertIfMissing: Boolean): ApiResult<Unit> = result {
        if (insertIfMissing) messagesDao.insertOrReplaceMessage(entity) else messagesDao.updateMessage(entity)
    }

    suspend fun updateMessages(entities: List<MessageEntity>): ApiResult<Unit> = result {
        entities.forEach { messagesDao.updateMessage(it) }
    }

    suspend fun updateMessageStatus(chatId: String?, messageId: String?, status: Message.Status): ApiResult<Unit> = result {
        if (chatId != null) messagesDao.updateStatus(status.ordinal, chatId, messageId)
    }

    suspend fun updateStatus(conversationId: String, id: String, status: Message.Status) =
        updateMessageStatus(conversationId, id, status)

    suspend fun updateStatuses(conversationId: String, ids: List<String>, status: Message.Status) {
        ids.forEach { updateMessageStatus(conversationId, it, status) }
    }

    /** Marks the chat's (or conversation's) sent messages read up to the given one. */
    suspend fun updateReadStatus(chatId: String?, conversationId: String?, messageId: String?, isRead: Boolean): ApiResult<Unit> = result {
        val serverTime = messageId?.let { rows("SELECT * FROM messages WHERE message_id = ? OR message_uid = ? LIMIT 1", it, it) }
            ?.firstOrNull()?.time?.serverTime ?: 0L
        messagesDao.updateReadStatusTill(isRead, chatId, conversationId, Message.Status.Sent.ordinal, messageId ?: "", serverTime)
    }

    /** Marks the chat's sent messages read (or unread) up to the server time [time]. */
    suspend fun updateReadStatus(time: Long, chatId: String, read: Boolean): ApiResult<Unit> = result {
        messagesDao.updateReadStatusBefore(read, chatId, Message.Status.Sent.ordinal, time)
    }

    /** The status of the conversation's messages of one type. */
    suspend fun updateMessageStatus(conversationId: String, messageType: Message.Type, status: Message.Status): ApiResult<Unit> = result {
        messagesDao.updateStatusByConversationId(status.ordinal, conversationId, messageType.stringValue)
    }

    suspend fun updateMessageType(chatId: String, messageId: String, type: Message.Type): ApiResult<Unit> = result {
        messagesDao.updateMessageType(type.stringValue, chatId, messageId)
    }

    suspend fun updateRespondedMessage(chatId: String, messageId: String, respondedMessage: String?): ApiResult<Unit> = result {
        execute("UPDATE messages SET responded_message = ? WHERE chat_id = ? AND message_id = ?", respondedMessage, chatId, messageId)
    }

    suspend fun updateMessageExtras(chatId: String?, messageId: String?, extras: String?): ApiResult<Unit> = result {
        execute("UPDATE messages SET extras = ? WHERE chat_id = ? AND message_id = ?", extras, chatId, messageId)
    }

    /** Whether an operator is typing the message (null: no longer). */
    suspend fun updateTypingStatus(chatId: String, messageId: String, isTyping: Boolean?): ApiResult<Unit> = result {
        execute("UPDATE messages SET is_typing = ? WHERE chat_id = ? AND message_id = ?", isTyping, chatId, messageId)
    }

    /** Marks the chat's messages up to the server time [time] as (not) to be synced again from the server. */
    suspend fun syncMessagesTill(time: Long, chatId: String, isNonSyncTime: Boolean): ApiResult<Unit> = result {
        execute("UPDATE messages SET is_non_sync_time = ? WHERE chat_id = ? AND server_time <= ?", isNonSyncTime, chatId, time)
    }

    /** Moves the messages of a temporary chat id (or of an acknowledgement key) to the chat id the server gave. */
    suspend fun updateChatId(fromChatId: String?, acknowledgementKey: String?, conversationId: String?, chatId: String, rChatId: String?): ApiResult<Unit> = result {
        fromChatId?.let { messagesDao.updateChatId(chatId, it) }
        acknowledgementKey?.let {
            execute("UPDATE messages SET chat_id = ?, conversation_id = COALESCE(?, conversation_id), r_chat_id = COALESCE(?, r_chat_id) " +
                "WHERE acknowledgement_key = ?", chatId, conversationId, rChatId, it)
        }
    }

    /** Messages still being sent or uploaded when the chat can no longer take them are marked failed. */
    suspend fun failPendingMessages(chatId: String): ApiResult<Unit> = result {
        execute("UPDATE messages SET status = ? WHERE chat_id = ? AND status IN (?, ?, ?)", Message.Status.Failure.ordinal, chatId,
            Message.Status.Sending.ordinal, Message.Status.Uploading.ordinal, Message.Status.WaitingForWms.ordinal)
    }

    /** Left over from an earlier run: no one is typing any more, and no send or upload is running. */
    suspend fun resetRedundantData(): ApiResult<Unit> = result {
        execute("UPDATE messages SET is_typing = NULL WHERE is_typing IS NOT NULL")
        execute("UPDATE messages SET status = ? WHERE status IN (?, ?)", Message.Status.Failure.ordinal,
            Message.Status.Sending.ordinal, Message.Status.Uploading.ordinal)
    }

    /** Deletes the chat's messages up to the server time [time]. */
    suspend fun deleteMessagesTill(chatId: String, time: Long): ApiResult<Unit> = result {
        execute("DELETE FROM messages WHERE chat_id = ? AND server_time <= ?", chatId, time)
    }

    suspend fun updateDisplayNames(oldName: String, newName: String, visitorWmsId: String): ApiResult<Unit> = result {
        execute("UPDATE messages SET display_name = ? WHERE sender = ? AND display_name = ?", newName, visitorWmsId, oldName)
    }

    suspend fun getAllMessages(): ApiResult<List<MessageEntity>> = result { rows("SELECT * FROM messages ORDER BY server_time ASC") }

    /** The chat's messages (by chat id, else by acknowledgement key), oldest first, as they change. */
    fun getMessages(acknowledgementKey: String?, chatId: String?): ApiResult<Flow<List<MessageEntity>>> = ApiResult(
        if (chatId != null) flow("SELECT * FROM messages WHERE chat_id = ? ORDER BY server_time ASC, client_time ASC", chatId)
        else flow("SELECT * FROM messages WHERE acknowledgement_key = ? ORDER BY server_time ASC, client_time ASC", acknowledgementKey),
    )

    suspend fun getMessages(ids: List<String>): List<MessageEntity> = getMessagesByIds(ids)

    /** The conversation's messages (conversation id or chat id). */
    suspend fun getMessages(conversationId: String): List<MessageEntity> = withContext(Dispatchers.IO) {
        rows("SELECT * FROM messages WHERE conversation_id = ? OR chat_id = ? ORDER BY server_time ASC", conversationId, conversationId)
    }

    fun getMessagesOfType(acknowledgementKey: String?, chatId: String?, type: Message.Type): ApiResult<Flow<List<MessageEntity>?>> =
        ApiResult(flow("SELECT * FROM messages WHERE (chat_id = ? OR acknowledgement_key = ?) AND message_type = ? ORDER BY server_time ASC",
            chatId, acknowledgementKey, type.stringValue))

    fun observeMessages(acknowledgementKey: String?, chatId: String?, type: Message.Type) =
        getMessagesOfType(acknowledgementKey, chatId, type)

    fun observeFeedbackMessages(acknowledgementKey: String?, chatId: String?, type: Message.Type) =
        getMessagesOfType(acknowledgementKey, chatId, type)

    fun getMessagesFlowFromChat(chatId: String): ApiResult<Flow<List<MessageEntity>?>> =
        ApiResult(flow("SELECT * FROM messages WHERE chat_id = ? ORDER BY server_time ASC", chatId))

    /**
     * One message: the first non-null of acknowledgement key (or remote chat id), chat id and
     * conversation id narrow it, and it is the one with [messageId] as id or unique id, or [id] as id.
     */
    suspend fun getMessage(
        acknowledgementKey: String?, chatId: String?, conversationId: String?, messageId: String? = null, id: String? = null,
    ): ApiResult<MessageEntity?> = result {
        rows("SELECT * FROM messages WHERE (? IS NULL OR acknowledgement_key = ? OR r_chat_id = ?) AND (? IS NULL OR chat_id = ?) " +
            "AND (? IS NULL OR conversation_id = ?) AND (? IS NULL OR message_id = ? OR message_uid = ?) AND (? IS NULL OR message_id = ?) LIMIT 1",
            acknowledgementKey, acknowledgementKey, acknowledgementKey, chatId, chatId, conversationId, conversationId,
            messageId, messageId, messageId, id, id).firstOrNull()
    }

    suspend fun getMessage(id: String?, chid: String?, convId: String?, wmsChatId: String?): ApiResult<MessageEntity?> =
        getMessage(null, chid ?: wmsChatId, convId, null, id)

    /** The stored message as the module's model, or null. */
    suspend fun getMessage(chatId: String, messageId: String): Message? =
        getMessageById(messageId, chatId).data?.toMessage(ApiClientProvider.gson)

    suspend fun getMessageById(messageId: String, chatId: String): ApiResult<MessageEntity?> =
        getMessage(null, chatId, null, null, messageId)

    suspend fun getMessageEntity(conversationId: String?, chatId: String?, messageId: String): ApiResult<MessageEntity?> = result {
        rows("SELECT * FROM messages WHERE (conversation_id = ? OR chat_id = ?) AND message_id = ? LIMIT 1",
            conversationId, chatId, messageId).firstOrNull()
    }

    /** A message still waiting for the socket: by its id in the chat (or remote chat), not yet marked sent. */
    suspend fun findMessage(remoteChatId: String?, chatId: String?, messageId: String): ApiResult<MessageEntity?> = result {
        rows("SELECT * FROM messages WHERE (chat_id = ? OR r_chat_id = ?) AND message_id = ? AND status != ? LIMIT 1",
            chatId, remoteChatId, messageId, Message.Status.Sent.ordinal).firstOrNull()
    }

    suspend fun getMessagesByIds(ids: List<String>): List<MessageEntity> = withContext(Dispatchers.IO) {
        if (ids.isEmpty()) emptyList()
        else rows("SELECT * FROM messages WHERE message_id IN (${ids.joinToString(",") { "?" }}) ORDER BY server_time ASC", *ids.toTypedArray())
    }

    suspend fun getMessagesByTypes(chatId: String, types: List<Message.Type>, ignoreMessageId: String): List<MessageEntity> =
        withContext(Dispatchers.IO) { rows("SELECT * FROM messages WHERE chat_id = ? AND (${types.joinToString(" OR ") { FileMessagesQueryCondition(it.stringValue) }}) " +
            "AND ${DeleteMessagesExceptCondition(ignoreMessageId)}", chatId) }

    /** How many messages of the type the chat holds (its one caller asks whether a chat has a feedback card). */
    suspend fun getMessagesCount(chatId: String, type: Message.Type): ApiResult<Int> = result {
        rows("SELECT * FROM messages WHERE chat_id = ? AND message_type = ?", chatId, type.stringValue).size
    }

    suspend fun isNonSyncMessage(chatId: String, messageId: String): ApiResult<Boolean> = result {
        rows("SELECT * FROM messages WHERE chat_id = ? AND message_id = ?", chatId, messageId).firstOrNull()?.isNonSyncTime == true
    }

    suspend fun getLastMessageTime(chatId: String?): ApiResult<Long?> = result {
        rows("SELECT * FROM messages WHERE chat_id = ? AND message_type != ? ORDER BY server_time DESC LIMIT 1",
            chatId, Message.Type.LoadMore.stringValue).firstOrNull()?.time?.serverTime
    }

    /** The message just before (top) or after the given one in its conversation. */
    suspend fun getMessageAtPosition(conversationId: String, messageId: String, isTop: Boolean): ApiResult<MessageEntity?> = result {
        val anchor = rows("SELECT * FROM messages WHERE (conversation_id = ? OR chat_id = ?) AND message_id = ?",
            conversationId, conversationId, messageId).firstOrNull()
        anchor?.let {
            rows("SELECT * FROM messages WHERE (conversation_id = ? OR chat_id = ?) AND server_time ${if (isTop) "<" else ">"} ? " +
                "ORDER BY server_time ${if (isTop) "DESC" else "ASC"} LIMIT 1", conversationId, conversationId, it.time.serverTime).firstOrNull()
        }
    }

    private suspend fun last(column: String, value: String, sentOnly: Boolean): ApiResult<MessageEntity?> = result {
        rows("SELECT * FROM messages WHERE $column = ? ${if (sentOnly) "AND status = ${Message.Status.Sent.ordinal}" else ""} " +
            "AND message_type != ? ORDER BY server_time DESC, client_time DESC LIMIT 1", value, Message.Type.LoadMore.stringValue).firstOrNull()
    }

    suspend fun getLastMessageForChat(chatId: String) = last("chat_id", chatId, false)

    /** The last message of the chat the server has taken (sent). */
    suspend fun getLastMessageForChatWithAck(chatId: String) = last("chat_id", chatId, true)

    suspend fun getLastMessageForAckKey(acknowledgeKey: String) = last("acknowledgement_key", acknowledgeKey, false)

    suspend fun getLastMessageForAckKeyWithAck(acknowledgeKey: String) = last("acknowledgement_key", acknowledgeKey, true)

    /** The last message of every chat. */
    suspend fun getLastMessages(): ApiResult<List<MessageEntity>> = result {
        rows("SELECT * FROM messages m WHERE message_type != ? AND server_time = (SELECT MAX(server_time) FROM messages " +
            "WHERE chat_id = m.chat_id AND message_type != ?) ORDER BY server_time DESC",
            Message.Type.LoadMore.stringValue, Message.Type.LoadMore.stringValue)
    }

    suspend fun deleteMessages(conversationId: String, type: Message.Type): ApiResult<Unit> = result {
        messagesDao.deleteMessagesByType(conversationId, type.stringValue)
    }

    suspend fun deleteMessagesByIds(chatId: String, messageIds: List<String>): ApiResult<Unit> = result {
        messagesDao.deleteInTransaction(chatId, messageIds)
    }

    suspend fun deleteMessageEntity(chatId: String, messageId: String): ApiResult<Nothing?> = result {
        messagesDao.deleteMessage(chatId, messageId)
        null
    }

    /** Deletes the chat's messages, except the given ones. */
    suspend fun deleteMessagesFromChat(chatId: String, exceptMessageIds: List<String>): ApiResult<Nothing?> = result {
        execute("DELETE FROM messages WHERE chat_id = ?" + exceptMessageIds.joinToString("") { " AND " + DeleteMessagesExceptCondition(it) }, chatId)
        null
    }

    companion object {
        @Volatile
        private var instance: MessagesLocalDataSource? = null

        @JvmStatic
        fun getInstance(): MessagesLocalDataSource =
            instance ?: synchronized(this) { instance ?: MessagesLocalDataSource().also { instance = it } }
    }
}
