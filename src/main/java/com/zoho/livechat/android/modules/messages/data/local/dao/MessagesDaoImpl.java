/*
 * Maps message rows between MessageEntity and the messages table and answers the MessagesDao calls
 * on them. The static binders write an entity's 34 columns in the fixed order of COLUMNS, and
 * readMessageEntity reads a cursor row back by column name, so the write and read sides share one
 * column list. Observing reads return Room flows over TABLES. One-shot reads and single writes go
 * through run, where a true flag asks for a transaction. Multi-step calls hand a lambda or invoker
 * to g_2.e along with the database. Adapters and shared statements are built once in the
 * constructor and kept in public fields, and each callable is given this DAO.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.K_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.g_2;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rennero.sellquick.commonclient.fragments.DaoContinuationInvoker;
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the messages table, written in the style Room generates: each
 * query and write runs through one of the callables beside it, with its statement from
 * MessageUpdateQuery; the transactional defaults of MessagesDao run inside withTransaction.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MessagesDaoImpl implements MessagesDao {
    // Room watches these tables, and any write to the messages table makes every flow built by
    // flow() run its query again.
    private static final String[] TABLES = {MessageEntity.TABLE};
    // The 34 column names in bind order: the n-th name is bound at index n by bindEntity, so
    // adding or moving a column means changing this list, VALUES and bindEntity together.
    // MessageWriteAdapter also builds its SET clause from this string.
    private static final String COLUMNS = "`acknowledgement_key`,`conversation_id`,`chat_id`,`r_chat_id`,`sequence_id`,"
            + "`message_type`,`status`,`message_id`,`message_uid`,`message`,`formatted_message`,`markdowns`,`sender`,"
            + "`display_name`,`attachment`,`meta`,`responded_message`,`is_bot`,`read_status`,`is_typing`,`is_edited`,"
            + "`is_deleted`,`reply_to`,`time_difference_content`,`is_right_aligned`,`extras`,`current_user_id`,`is_non_sync_time`,"
            + "`server_time`,`client_time`,`previous_message_time`,`edited_time`,`deleted_time`,`formatted_client_time`";
    // One placeholder for each COLUMNS entry, 34 in all, so the insert's value count matches its
    // column count.
    private static final String VALUES = "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    // The database that every statement, flow and transaction here runs against.
    public final RoomDatabase database;
    // INSERT OR IGNORE: a row that clashes with a stored one is dropped, and the stored row stays
    // as it is.
    public final EntityInsertionAdapter<MessageEntity> insertAdapter;
    // INSERT OR REPLACE: a clashing stored row is removed, and the new one is written in its
    // place.
    public final EntityInsertionAdapter<MessageEntity> replaceAdapter;
    // Deletes by (chat_id, message_id), binding only those two values.
    public final EntityDeletionOrUpdateAdapter<MessageEntity> deleteAdapter;
    // Rewrites all 34 columns of the row found by (chat_id, message_id).
    public final EntityDeletionOrUpdateAdapter<MessageEntity> updateAdapter;
    // Statements, wired to MessageUpdateQuery by the shape of what each callable binds.
    public final SharedSQLiteStatement updateChatIdStatement;
    public final SharedSQLiteStatement updateRChatIdStatement;
    public final SharedSQLiteStatement updateMetaStatement;
    public final SharedSQLiteStatement updateStringStatement;
    public final SharedSQLiteStatement updateMessageStatusStatement;
    public final SharedSQLiteStatement deleteMessageStatement;
    public final SharedSQLiteStatement deleteMessageByUidStatement;
    public final SharedSQLiteStatement updateDisplayNameStatement;
    public final SharedSQLiteStatement updateReadTimeStatement;
    public final SharedSQLiteStatement updateConversationAndChatIdStatement;
    public final SharedSQLiteStatement updateMessageTypeStatement;
    public final SharedSQLiteStatement updateStatusByConversationStatement;
    public final SharedSQLiteStatement updateStatusStatement;
    public final SharedSQLiteStatement updateReadStatusStatement;
    public final SharedSQLiteStatement updateTypingStatement;

    // Every adapter and shared statement is created here once and reused by later calls. Each
    // MessageUpdateQuery field gets the database and its own distinct number.
    public MessagesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MessageInsertAdapter(database, "INSERT OR IGNORE");
        this.replaceAdapter = new MessageInsertAdapter(database, "INSERT OR REPLACE");
        this.deleteAdapter = new MessageWriteAdapter(database, false);
        this.updateAdapter = new MessageWriteAdapter(database, true);
        this.updateChatIdStatement = new MessageUpdateQuery(database, 0);
        this.updateRChatIdStatement = new MessageUpdateQuery(database, 1);
        this.updateMetaStatement = new MessageUpdateQuery(database, 2);
        this.updateStringStatement = new MessageUpdateQuery(database, 3);
        this.updateMessageStatusStatement = new MessageUpdateQuery(database, 4);
        this.deleteMessageStatement = new MessageUpdateQuery(database, 8);
        this.deleteMessageByUidStatement = new MessageUpdateQuery(database, 10);
        this.updateDisplayNameStatement = new MessageUpdateQuery(database, 11);
        this.updateReadTimeStatement = new MessageUpdateQuery(database, 12);
        this.updateConversationAndChatIdStatement = new MessageUpdateQuery(database, 13);
        this.updateMessageTypeStatement = new MessageUpdateQuery(database, 14);
        this.updateStatusByConversationStatement = new MessageUpdateQuery(database, 15);
        this.updateStatusStatement = new MessageUpdateQuery(database, 16);
        this.updateReadStatusStatement = new MessageUpdateQuery(database, 17);
        this.updateTypingStatement = new MessageUpdateQuery(database, 18);
    }

    /** Binds every column of the entity, in COLUMNS order, from index 1. */
    static void bindEntity(SupportSQLiteStatement statement, MessageEntity entity) {
        // Indices follow COLUMNS, from 1 acknowledgement_key to 34 formatted_client_time. Nullable
        // text goes through bindText, but chat_id (3), message_id (8) and message_uid (9) use
        // bindString directly, so those three must be non-null or the bind fails.
        bindText(statement, 1, entity.getAcknowledgementKey());
        bindText(statement, 2, entity.getConversationId());
        statement.bindString(3, entity.getChatId());
        bindText(statement, 4, entity.getRChatId());
        // sequence_id and status (7) are boxed, so a null becomes SQL NULL rather than 0.
        if (entity.getSequenceId() == null) statement.bindNull(5); else statement.bindLong(5, entity.getSequenceId());
        bindText(statement, 6, entity.getMessageType());
        if (entity.getStatus() == null) statement.bindNull(7); else statement.bindLong(7, entity.getStatus());
        statement.bindString(8, entity.getMessageId());
        statement.bindString(9, entity.getMessageUid());
        bindText(statement, 10, entity.getMessage());
        bindText(statement, 11, entity.getFormattedMessage());
        bindText(statement, 12, entity.getMarkdowns());
        bindText(statement, 13, entity.getSender());
        bindText(statement, 14, entity.getDisplayName());
        bindText(statement, 15, entity.getAttachment());
        bindText(statement, 16, entity.getMeta());
        bindText(statement, 17, entity.getRespondedMessage());
        // is_bot and is_right_aligned (25) are plain booleans stored as 1 or 0. The flags at 19 to
        // 22 and 28 go through bindFlag and may be NULL.
        statement.bindLong(18, entity.isBot() ? 1L : 0L);
        bindFlag(statement, 19, entity.getReadStatus());
        bindFlag(statement, 20, entity.isTyping());
        bindFlag(statement, 21, entity.isEdited());
        bindFlag(statement, 22, entity.isDeleted());
        bindText(statement, 23, entity.getReplyTo());
        bindText(statement, 24, entity.getTimeDifferenceContent());
        statement.bindLong(25, entity.isRightAligned() ? 1L : 0L);
        bindText(statement, 26, entity.getExtras());
        bindText(statement, 27, entity.getCurrentUserId());
        bindFlag(statement, 28, entity.isNonSyncTime());
        // The five times are bound with bindLong, so each must hold a value; only
        // formatted_client_time (34) can be NULL.
        MessageEntity.Time time = entity.getTime();
        statement.bindLong(29, time.getServerTime());
        statement.bindLong(30, time.getClientTime());
        statement.bindLong(31, time.getPreviousMessageTime());
        statement.bindLong(32, time.getEditedTime());
        statement.bindLong(33, time.getDeletedTime());
        bindText(statement, 34, time.getFormattedClientTime());
    }

    // A null becomes SQL NULL, since bindString would not accept it.
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }

    // Three states: null gives NULL, true gives 1 and false gives 0, so a stored flag can still
    // read back as unknown.
    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) statement.bindNull(index); else statement.bindLong(index, value ? 1L : 0L);
    }

    /** Maps the cursor's current row, looking each column up by name (current_user_id included). */
    public static MessageEntity readMessageEntity(MessagesDaoImpl dao, Cursor cursor) {
        // Reads the Time first, then the nullable numbers, then calls the entity constructor. Its
        // argument order differs from COLUMNS: time comes before current_user_id and
        // is_non_sync_time. Every lookup is by name through getColumnIndexOrThrow, so the cursor
        // may hold the columns in any order but must hold all of them, or it throws.
        MessageEntity.Time time = new MessageEntity.Time(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "server_time")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "client_time")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "previous_message_time")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "edited_time")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "deleted_time")),
                text(cursor, "formatted_client_time"));
        // status and sequence_id are checked for NULL first, so a NULL reads as null instead of
        // going through getInt or getLong.
        Integer status = cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "status")) ? null
                : cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status"));
        Long sequenceId = cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "sequence_id")) ? null
                : cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sequence_id"));
        // is_bot and is_right_aligned turn NULL into false through Boolean.TRUE.equals, while the
        // other flags keep null.
        return new MessageEntity(text(cursor, "acknowledgement_key"), text(cursor, "conversation_id"),
                text(cursor, "chat_id"), text(cursor, "r_chat_id"), sequenceId, text(cursor, "message_type"), status,
                text(cursor, "message_id"), text(cursor, "message_uid"), text(cursor, "message"),
                text(cursor, "formatted_message"), text(cursor, "markdowns"), text(cursor, "sender"),
                text(cursor, "display_name"), text(cursor, "attachment"), text(cursor, "meta"),
                text(cursor, "responded_message"), Boolean.TRUE.equals(flag(cursor, "is_bot")), flag(cursor, "read_status"),
                flag(cursor, "is_typing"), flag(cursor, "is_edited"), flag(cursor, "is_deleted"), text(cursor, "reply_to"),
                text(cursor, "time_difference_content"), Boolean.TRUE.equals(flag(cursor, "is_right_aligned")),
                text(cursor, "extras"), time, text(cursor, "current_user_id"), flag(cursor, "is_non_sync_time"));
    }

    // Null-safe string read by column name.
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // Any nonzero integer reads as true. For example, a stored 2 gives true, 0 gives false and
    // NULL gives null.
    private static Boolean flag(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    // Shared path for single-step work. The callable and continuation go to g_2.d with the
    // database, the transaction flag and a fresh CancellationSignal for each call.
    private Object run(boolean inTransaction, Callable callable, Continuation continuation) {
        return g_2.d(database, inTransaction, new CancellationSignal(), callable, continuation);
    }

    // The flow is created with inTransaction false and watches TABLES, so MessageQueryCallable's
    // query runs again whenever the messages table is written.
    private Flow<List<MessageEntity>> flow(K_2 statement) {
        return (Flow) CoroutinesRoom.createFlow(database, false, TABLES, (Callable) new MessageQueryCallable(this, statement, 0));
    }

    // current_user_id is compared with IS, so a null currentUserId binds NULL and matches rows
    // with no user id, where = would match nothing. Rows come oldest first by server_time.
    @Override
    public Flow<List<MessageEntity>> getMessagesFlow(String currentUserId, String chatId, String messageType) {
        K_2 statement = K_2.acquire("SELECT * FROM MESSAGES\n                    WHERE MESSAGES.chat_id = ? AND MESSAGES.current_user_id IS ? AND MESSAGES.message_type = ? ORDER BY server_time ASC", 3);
        statement.bindString(1, chatId);
        if (currentUserId == null) statement.bindNull(2); else statement.bindString(2, currentUserId);
        statement.bindString(3, messageType);
        return flow(statement);
    }

    // Every message of the chat except messageId, newest first by server_time.
    @Override
    public Flow<List<MessageEntity>> getMessagesFlow(String chatId, String messageId) {
        K_2 statement = K_2.acquire("SELECT * FROM MESSAGES\n                    WHERE MESSAGES.chat_id = ? AND MESSAGES.message_id != ? ORDER BY server_time DESC", 2);
        statement.bindString(1, chatId);
        statement.bindString(2, messageId);
        return flow(statement);
    }

    // acknowledgement_key IS ? matches rows with a NULL key when acknowledgementKey is null. This
    // is a read, so run gets false and no transaction is opened.
    @Override
    public Object getAcknowledgedMessage(String acknowledgementKey, String chatId, String messageId, Continuation<? super MessageEntity> continuation) {
        K_2 statement = K_2.acquire("SELECT * FROM MESSAGES\n                    WHERE MESSAGES.acknowledgement_key IS ? AND MESSAGES.chat_id = ? AND MESSAGES.message_id = ? LIMIT 1", 3);
        if (acknowledgementKey == null) statement.bindNull(1); else statement.bindString(1, acknowledgementKey);
        statement.bindString(2, chatId);
        statement.bindString(3, messageId);
        return run(false, new FirstMessageCallable(this, statement), continuation);
    }

    // Both single-row inserts run with the transaction flag set, and only the last argument of
    // MessageInsertCallable tells them apart.
    @Override
    public Object insertMessage(MessageEntity messageEntity, Continuation<? super Long> continuation) {
        return run(true, new MessageInsertCallable(this, messageEntity, 0), continuation);
    }

    @Override
    public Object insertOrReplaceMessage(MessageEntity messageEntity, Continuation<? super Unit> continuation) {
        return run(true, new MessageInsertCallable(this, messageEntity, 1), continuation);
    }

    // The lambda opens its own transaction within run's. setTransactionSuccessful runs only after
    // updateAdapter.handle returns, so an exception skips it and endTransaction in finally rolls
    // the update back.
    @Override
    public Object updateMessage(MessageEntity messageEntity, Continuation<? super Unit> continuation) {
        return run(true, () -> {
            database.beginTransaction();
            try {
                updateAdapter.handle(messageEntity);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    // Runs MessagesDao's default insertMessages body, with this DAO, through g_2.e. The
    // continuation handed to the lambda is the one that body suspends on.
    @Override
    public Object insertMessages(List<MessageEntity> messages, Continuation<? super Unit> continuation) {
        return g_2.e(database, c -> MessagesDao.DefaultImpls.insertMessages(this, messages, (Continuation) c), continuation);
    }

    // The two entity-and-flag pairs go to DaoContinuationInvoker. Its uses here (4, 5 and 6)
    // differ only in the first argument, which must stay paired with the method that passes it.
    @Override
    public Object updateMessagesWithTransaction(Pair<MessageEntity, Boolean> message, Pair<MessageEntity, Boolean> replacement, Continuation<? super Boolean> continuation) {
        return g_2.e(database, new DaoContinuationInvoker(6, this, message, replacement)::invoke, continuation);
    }

    // Both deletes run in a transaction through MessageStatusUpdateCallable, and the trailing
    // number tells them apart.
    @Override
    public Object deleteMessage(String chatId, String messageId, Continuation<? super Unit> continuation) {
        return run(true, new MessageStatusUpdateCallable(this, chatId, messageId, 2), continuation);
    }

    @Override
    public Object deleteMessagesByType(String chatId, String messageType, Continuation<? super Unit> continuation) {
        return run(true, new MessageStatusUpdateCallable(this, chatId, messageType, 3), continuation);
    }

    // A read (run with false) counting the rows with this chat id and message id. A message stored
    // once gives 1, and an absent one gives 0.
    @Override
    public Object getMessagesCount(String chatId, String messageId, Continuation<? super Integer> continuation) {
        K_2 statement = K_2.acquire("SELECT COUNT(*) FROM MESSAGES WHERE chat_id = ? AND message_id = ?", 2);
        statement.bindString(1, chatId);
        statement.bindString(2, messageId);
        return run(false, new MessageQueryCallable(this, statement, 2), continuation);
    }

    // Runs through g_2.e like the other multi-step calls, and messageIds is passed on unchanged.
    @Override
    public Object deleteInTransaction(String chatId, List<String> messageIds, Continuation<? super Unit> continuation) {
        return g_2.e(database, new DaoContinuationInvoker(4, this, chatId, messageIds)::invoke, continuation);
    }

    // getMessageEntity builds one row from the chat id and one load-more server time. It is cast
    // to a raw Function2 so that MessageDaoTransactionLambda can take it.
    @Override
    public Object refreshLoadMoreAndInsertMessages(String chatId, List<Long> loadMoreServerTimes, List<MessageEntity> messagesToInsert, Function2<? super String, ? super Long, MessageEntity> getMessageEntity, Continuation<? super Unit> continuation) {
        return g_2.e(database, new MessageDaoTransactionLambda(this, chatId, loadMoreServerTimes, messagesToInsert, (Function2) getMessageEntity), continuation);
    }

    // Same default-body path as insertMessages, here for rewriting the load-more rows on their
    // own.
    @Override
    public Object refreshLoadMoreMessagesInLocalDatabase(String chatId, List<Long> loadMoreServerTimes, Function2<? super String, ? super Long, MessageEntity> getMessageEntity, Continuation<? super Unit> continuation) {
        return g_2.e(database, c -> MessagesDao.DefaultImpls.refreshLoadMoreMessagesInLocalDatabase(this, chatId, loadMoreServerTimes, getMessageEntity, (Continuation) c), continuation);
    }

    @Override
    public Object deleteTriggerChatInviteMessagesIfAvailable(String chatId, String messageId, Continuation<? super Unit> continuation) {
        return g_2.e(database, new DaoContinuationInvoker(5, this, chatId, messageId)::invoke, continuation);
    }

    // The new id comes first and the id it replaces second, the order in which
    // MessageStatusUpdateCallable receives them. Swapping them would move the rows the wrong way.
    @Override
    public Object updateChatId(String newChatId, String chatId, Continuation<? super Integer> continuation) {
        return run(true, new MessageStatusUpdateCallable(this, newChatId, chatId, 0), continuation);
    }

    @Override
    public Object updateRChatId(String rChatId, String chatId, Continuation<? super Integer> continuation) {
        return run(true, new MessageStatusUpdateCallable(this, rChatId, chatId, 1), continuation);
    }

    // All four ids go to a single callable, so they are written together inside run's transaction.
    @Override
    public Object updateConversationAndChatIds(String conversationId, String chatId, String rChatId, String acknowledgementKey, Continuation<? super Integer> continuation) {
        return run(true, new MessageMetaUpdateCallable(this, conversationId, chatId, rChatId, acknowledgementKey), continuation);
    }

    @Override
    public Object updateExtras(String extras, String chatId, String messageId, Continuation<? super Integer> continuation) {
        return run(true, new MessageStringUpdateCallable(this, extras, chatId, messageId, 2), continuation);
    }

    @Override
    public Object updateRespondedMessage(String respondedMessage, String chatId, String messageId, Continuation<? super Unit> continuation) {
        return run(true, new MessageStringUpdateCallable(this, respondedMessage, chatId, messageId, 3), continuation);
    }

    // Unlike its neighbours, the second and third values are rChatId and sender, not chatId and
    // messageId, and the trailing 1 tells this update apart from the other string updates.
    @Override
    public Object updateDisplayName(String displayName, String rChatId, String sender, Continuation<? super Integer> continuation) {
        return run(true, new MessageStringUpdateCallable(this, displayName, rChatId, sender, 1), continuation);
    }

    @Override
    public Object updateMessageType(String messageType, String chatId, String messageId, Continuation<? super Integer> continuation) {
        return run(true, new MessageStringUpdateCallable(this, messageType, chatId, messageId, 0), continuation);
    }

    // Three status updates share MessageIntUpdateCallable, with status bound as an int. The
    // trailing 0, 2 or 1 keeps them apart.
    @Override
    public Object updateStatus(int status, String chatId, String messageId, Continuation<? super Integer> continuation) {
        return run(true, new MessageIntUpdateCallable(this, status, chatId, messageId, 0), continuation);
    }

    @Override
    public Object updateStatusByConversationId(int status, String conversationId, String messageType, Continuation<? super Integer> continuation) {
        return run(true, new MessageIntUpdateCallable(this, status, conversationId, messageType, 2), continuation);
    }

    @Override
    public Object updateStatusByAcknowledgementKey(int status, String acknowledgementKey, String messageType, Continuation<? super Integer> continuation) {
        return run(true, new MessageIntUpdateCallable(this, status, acknowledgementKey, messageType, 1), continuation);
    }

    // deletedTime is a primitive long here, so a caller with no event time must still pass a
    // number.
    @Override
    public Object markDeleted(boolean isDeleted, long deletedTime, String chatId, String messageUid, Continuation<? super Unit> continuation) {
        return run(true, new MessageReadTimeCallable(this, isDeleted, deletedTime, chatId, messageUid), continuation);
    }

    // MessagesLocalDataSource passes status Sent, and passes a serverTime of 0 when the given
    // message is not stored. In that case messageUid is an empty string if no id was given.
    @Override
    public Object updateReadStatusTill(boolean readStatus, String chatId, String conversationId, int status, String messageUid, long serverTime, Continuation<? super Integer> continuation) {
        return run(true, new MessageReadStatusCallable(this, readStatus, chatId, conversationId, status, messageUid, serverTime), continuation);
    }

    // The same read flag with no message id: only the chat, status and server time go to
    // MessageFlagUpdateCallable.
    @Override
    public Object updateReadStatusBefore(boolean readStatus, String chatId, int status, long serverTime, Continuation<? super Integer> continuation) {
        return run(true, new MessageFlagUpdateCallable(this, readStatus, chatId, status, serverTime), continuation);
    }

    /** Writes a whole row: INSERT OR IGNORE (insertAdapter) or INSERT OR REPLACE (replaceAdapter). */
    static final class MessageInsertAdapter extends EntityInsertionAdapter<MessageEntity> {
        /**
         * Either "INSERT OR IGNORE" or "INSERT OR REPLACE", put in front of the same INTO clause.
         */
        private final String verb;

        MessageInsertAdapter(RoomDatabase database, String verb) {
            super(database);
            this.verb = verb;
        }

        @Override
        public String createQuery() {
            // For example, the verb "INSERT OR IGNORE" gives INSERT OR IGNORE INTO `messages`
            // (`acknowledgement_key`, …) VALUES (?, …) with 34 columns and 34 placeholders.
            return verb + " INTO `messages` (" + COLUMNS + ") " + VALUES;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
            // Same binding as every other whole-row write, at indices 1 to 34.
            bindEntity(statement, entity);
        }
    }

    /** Deletes a row, or rewrites it (UPDATE OR REPLACE), by its key (chat_id, message_id). */
    static final class MessageWriteAdapter extends EntityDeletionOrUpdateAdapter<MessageEntity> {
        /**
         * false means the DELETE form and true means the UPDATE OR REPLACE form.
         */
        private final boolean update;

        MessageWriteAdapter(RoomDatabase database, boolean update) {
            super(database);
            this.update = update;
        }

        @Override
        public String createQuery() {
            if (!update) {
                // Only the key picks the row to delete, so only two values are bound.
                return "DELETE FROM `messages` WHERE `chat_id` = ? AND `message_id` = ?";
            }
            // replace turns each "`name`," into "`name` = ?,", and the last column, which has no
            // comma after it, gets " = ?" appended. For example, "`a`,`b`" becomes "`a` = ?,`b`"
            // and then "`a` = ?,`b` = ?". OR REPLACE means a clash with another row's constraint
            // removes that other row.
            return "UPDATE OR REPLACE `messages` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `chat_id` = ? AND `message_id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
            // A delete binds the key at 1 and 2. An update binds the 34 columns first, so its key
            // lands at 35 and 36, after the SET values.
            int keyIndex = 1;
            if (update) {
                bindEntity(statement, entity);
                keyIndex = 35;
            }
            // The key comes from the entity itself, so an update writes the entity's own chat_id
            // and message_id back into the row found by those same values.
            statement.bindString(keyIndex, entity.getChatId());
            statement.bindString(keyIndex + 1, entity.getMessageId());
        }
    }
}
