/*
 * Supplies the SQL text for a Room SharedSQLiteStatement over the messages table, picked by a
 * query type fixed at construction. Room calls createQuery to compile the statement, which can
 * then be acquired, bound, executed and released for reuse. Because queryType is final, each
 * instance always yields the same SQL.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageUpdateQuery extends SharedSQLiteStatement {
    // Selects which statement createQuery returns
    public final int queryType;

    public MessageUpdateQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Types 0 to 17 select a listed statement. Any other value, such as 18 or -1, falls to the
        // default read-status update.
        switch (this.queryType) {
            case 0:
                return "UPDATE messages SET chat_id = ? WHERE chat_id = ?";
            case 1:
                return "UPDATE messages SET r_chat_id = ? WHERE chat_id = ?";
            case 2:
                return "UPDATE messages SET conversation_id = ?, chat_id = ?, r_chat_id = ? WHERE acknowledgement_key = ?";
            case 3:
                return "UPDATE messages SET extras = ? WHERE chat_id = ? AND message_id = ?";
            case 4:
                return "UPDATE messages SET responded_message = ? WHERE chat_id = ? AND message_id = ?";
            case 5:
                return "UPDATE messages SET is_typing = ? WHERE chat_id = ? AND message_id = ?";
            case 6:
                return "UPDATE messages SET meta = ? WHERE acknowledgement_key = ? AND message_id = ?";
            case 7:
                return "DELETE FROM messages WHERE chat_id = ?";
            case 8:
                return "DELETE FROM messages WHERE chat_id = ? AND message_id = ?";
            case 9:
                return "DELETE FROM messages WHERE chat_id = ? AND client_time < ?";
            case 10:
                return "DELETE FROM messages WHERE chat_id = ? AND message_type = ?";
            case 11:
                return "UPDATE messages SET display_name = ? WHERE r_chat_id = ? AND sender = ?";
            case 12:
                return "UPDATE messages SET is_deleted = ?, deleted_time = ?, message = '{}', formatted_message = null WHERE (chat_id = ? AND message_uid = ?)";
            case 13:
                // The '? IS NOT NULL' guard lets one bound value switch the update off. If NULL is
                // bound there, the WHERE clause is false and 0 rows change, whatever chat and
                // message ids follow.
                return "UPDATE messages SET message_type = ? WHERE ? IS NOT NULL AND chat_id = ? AND message_id = ?";
            case 14:
                return "UPDATE messages SET status = ? WHERE ? IS NOT NULL AND chat_id = ? AND message_id = ?";
            case 15:
                return "UPDATE messages SET status = ? WHERE conversation_id = ? AND message_type = ?";
            case 16:
                return "UPDATE messages SET status = ? WHERE acknowledgement_key = ? AND message_type = ?";
            case 17:
                // The paired guards choose the key to match. With chat id "c1" and conversation id
                // NULL, only the chat_id branch can be true; if both are NULL, no row updates. A
                // row also needs the given status and either the given message_uid or a
                // server_time at or below the bound value.
                return "UPDATE messages SET read_status = ? WHERE ((? IS NOT NULL AND chat_id = ?) OR (? IS NOT NULL AND conversation_id = ?)) AND status = ? AND (message_uid = ? OR server_time <= ?)";
            default:
                return "UPDATE messages SET read_status = ? WHERE chat_id = ? AND status = ? AND server_time < ?";
        }
    }
}
