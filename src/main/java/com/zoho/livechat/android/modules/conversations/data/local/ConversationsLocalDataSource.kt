package com.zoho.livechat.android.modules.conversations.data.local

import android.app.Application
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.ApiResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * The module's conversations as the messages repository reads and writes them: the chats of [CursorUtility],
 * and each chat's sync bookkeeping in the [TABLE] table of the module's database (the stored time of each
 * sync type, the unsynced server times where a load-more row stands, the messages' last modified time).
 */
class ConversationsLocalDataSource @JvmOverloads constructor(application: Application? = null) {

    private suspend fun <T> result(block: () -> T): ApiResult<T> = try {
        ApiResult(withContext(Dispatchers.IO) { block() })
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        LiveChatUtil.log(exception)
        ApiResult.failure(exception)
    }

    private fun times(chatId: String, kind: String): List<Long> =
        ApiClientProvider.database().query(
            SimpleSQLiteQuery("SELECT time FROM $TABLE WHERE chat_id = ? AND kind = ? ORDER BY time", arrayOf(chatId, kind))
        ).use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getLong(0) } }

    private fun write(vararg statements: Pair<String, Array<Any?>>) = ApiClientProvider.database().let { database ->
        database.runInTransaction { statements.forEach { (sql, args) -> database.openHelper.writableDatabase.execSQL(sql, args) } }
    }

    private fun delete(chatId: String, kind: String, time: Long? = null) = if (time == null)
        "DELETE FROM $TABLE WHERE chat_id = ? AND kind = ?" to arrayOf<Any?>(chatId, kind)
    else "DELETE FROM $TABLE WHERE chat_id = ? AND kind = ? AND time = ?" to arrayOf<Any?>(chatId, kind, time)

    private fun insert(chatId: String, kind: String, time: Long) =
        "INSERT OR IGNORE INTO $TABLE (chat_id, kind, time) VALUES (?, ?, ?)" to arrayOf<Any?>(chatId, kind, time)

    /** The single stored time of a kind; null clears it. */
    private suspend fun setTime(chatId: String?, kind: String, time: Long?) = result {
        chatId ?: return@result
        if (time == null) write(delete(chatId, kind)) else write(delete(chatId, kind), insert(chatId, kind, time))
    }

    private suspend fun getTime(chatId: String?, kind: String): ApiResult<Long?> =
        result { chatId?.let { times(it, kind).firstOrNull() } }

    fun getChat(chatId: String?): SalesIQChat? = CursorUtility.getChat(chatId)

    /** The id of a stored chat; null for an unknown one. */
    fun getChatId(chid: String?): String? = getChat(chid)?.chid

    /** The chat whose conversation id is the acknowledgement key the visitor's messages carry. */
    fun getChatFromAcknowledgementKey(acknowledgementKey: String?): SalesIQChat? =
        acknowledgementKey?.let { key -> CursorUtility.getChats().firstOrNull { it.convID == key } }

    /** The stored time of a sync type: -2 once a top sync reached the start of the transcript. */
    suspend fun getSyncTime(chatId: String?, syncType: Enum<*>): ApiResult<Long?> = getTime(chatId, SYNC + syncType.name)

    suspend fun updateSyncTime(chatId: String?, syncType: Enum<*>, time: Long?) = setTime(chatId, SYNC + syncType.name, time)

    suspend fun getMessageLastModifiedTime(chatId: String?): ApiResult<Long?> = getTime(chatId, MODIFIED)

    suspend fun updateMessageLastModifiedTime(chatId: String?, time: Long?) = setTime(chatId, MODIFIED, time)

    /** The server times where older messages are still to be loaded, oldest first; null when there are none. */
    suspend fun getUnSyncedTimeList(chatId: String?): ApiResult<List<Long>?> =
        result { chatId?.let { times(it, UNSYNCED) }?.takeIf { it.isNotEmpty() } }

    /** A server time from which older messages are still to be loaded. */
    suspend fun updateSyncTimeList(chatId: String?, serverTime: Long?) = result {
        if (chatId != null && serverTime != null) write(insert(chatId, UNSYNCED, serverTime))
    }

    suspend fun removeUnSyncTimeList(chatId: String?, serverTime: Long?) = result {
        if (chatId != null && serverTime != null) write(delete(chatId, UNSYNCED, serverTime))
    }

    /** Times whose messages are now loaded leave the unsynced list. */
    suspend fun syncTimeList(chatId: String?, syncedTimes: List<Long?>) = result {
        chatId ?: return@result
        write(*syncedTimes.filterNotNull().map { delete(chatId, UNSYNCED, it) }.toTypedArray())
    }

    /**
     * Applies a socket event to the stored chat: each given value replaces the stored one, a null leaves it
     * (a server time only moves forward); the chat is stored again so the list and badge see the change.
     */
    suspend fun updateConversation(
        chid: String?,
        serverLastMessageTime: Long? = null,
        unreadCount: Int? = null,
        lastMessage: Message? = null,
        queuePosition: Long? = null,
        averageResponseTime: Long? = null,
        operatorName: String? = null,
        operatorId: String? = null,
        operatorImageUrl: String? = null,
        isBotAttender: Boolean? = null,
        rChatId: String? = null,
        departmentId: String? = null,
        departmentName: String? = null,
    ) = result {
        val chat = getChat(chid) ?: return@result
        serverLastMessageTime?.takeIf { it > chat.lastmsgtime }?.let { chat.lastmsgtime = it }
        unreadCount?.let { chat.unreadCount = it }
        lastMessage?.let { chat.lastMessage = it }
        queuePosition?.let { chat.queuePosition = it }
        averageResponseTime?.let { chat.averageResponseTime = it }
        operatorName?.let { chat.setAttenderName(it) }
        operatorId?.let { chat.setAttenderid(it) }
        operatorImageUrl?.let { chat.attenderImgkey = it }
        isBotAttender?.let { chat.setBotAttender(it) }
        rChatId?.let { chat.rchatid = it }
        departmentId?.let { chat.deptid = it }
        departmentName?.let { chat.departmentName = it }
        CursorUtility.syncConversation(chat)
    }

    /** The visitor's place in the waiting queue and the average wait the server reports. */
    suspend fun updateChatQueueDetails(chid: String?, queuePosition: Long?, averageResponseTime: Long?) =
        updateConversation(chid, queuePosition = queuePosition, averageResponseTime = averageResponseTime)

    /** A server error for the chat's request is logged with its code. */
    fun handleError(chatId: String?, code: Int) {
        LiveChatUtil.log("Conversation $chatId: server error $code")
    }

    /** Forgets the conversation and its sync bookkeeping. */
    suspend fun delete(chatId: String?) = result {
        chatId ?: return@result
        CursorUtility.removeChat(chatId)
        write("DELETE FROM $TABLE WHERE chat_id = ?" to arrayOf<Any?>(chatId))
    }

    companion object {
        const val TABLE = "conversation_times"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE` (`chat_id` TEXT NOT NULL, `kind` TEXT NOT NULL, " +
            "`time` INTEGER NOT NULL, PRIMARY KEY(`chat_id`, `kind`, `time`))"
        private const val SYNC = "sync_"
        private const val UNSYNCED = "unsynced"
        private const val MODIFIED = "messages_modified"
    }
}
