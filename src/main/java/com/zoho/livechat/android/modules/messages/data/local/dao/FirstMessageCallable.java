/*
 * Reads one message row from the local database. The prepared statement runs on the DAO's database
 * through p7_2.g, column positions are looked up by name, and the first row, if any, is turned
 * into a MessageEntity with its nested Time value. The cursor is closed and statement.n() is
 * called in a finally block, so both happen whether the read returns or throws. Rows after the
 * first are never read.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import android.database.Cursor;

import androidx.room.K_2;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity;

import java.util.concurrent.Callable;

public final class FirstMessageCallable implements Callable {
  /**
   * DAO whose database field supplies the database that the statement runs against.
   */
  public final MessagesDaoImpl dao;

  /**
   * Query to run. It is passed to p7_2.g, and n() is called on it once the read has finished.
   */
  public final K_2 statement;

  public FirstMessageCallable(MessagesDaoImpl dao, K_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Returns the MessageEntity built from the first row, or null when the query yields no rows.
   */
  @Override
  public final Object call() {
    MessageEntity _result;
    // The cursor returned here belongs to this method and is closed in the finally block below, on
    // every path.
    Cursor _cursor = p7_2.g(this.dao.database, this.statement, false);
    try {
      // Each column index is resolved by name once, before any row is read, so the reads below do
      // not depend on the column order of the query.
      int _cursorIndexOfAcknowledgementKey = v7_2.k(_cursor, "acknowledgement_key");
      int _cursorIndexOfConversationId = v7_2.k(_cursor, "conversation_id");
      int _cursorIndexOfChatId = v7_2.k(_cursor, "chat_id");
      int _cursorIndexOfRChatId = v7_2.k(_cursor, "r_chat_id");
      int _cursorIndexOfSequenceId = v7_2.k(_cursor, "sequence_id");
      int _cursorIndexOfMessageType = v7_2.k(_cursor, "message_type");
      int _cursorIndexOfStatus = v7_2.k(_cursor, "status");
      int _cursorIndexOfMessageId = v7_2.k(_cursor, "message_id");
      int _cursorIndexOfMessageUid = v7_2.k(_cursor, "message_uid");
      int _cursorIndexOfMessage = v7_2.k(_cursor, "message");
      int _cursorIndexOfFormattedMessage = v7_2.k(_cursor, "formatted_message");
      int _cursorIndexOfMarkdowns = v7_2.k(_cursor, "markdowns");
      int _cursorIndexOfSender = v7_2.k(_cursor, "sender");
      int _cursorIndexOfDisplayName = v7_2.k(_cursor, "display_name");
      int _cursorIndexOfAttachment = v7_2.k(_cursor, "attachment");
      int _cursorIndexOfMeta = v7_2.k(_cursor, "meta");
      int _cursorIndexOfRespondedMessage = v7_2.k(_cursor, "responded_message");
      int _cursorIndexOfIsBot = v7_2.k(_cursor, "is_bot");
      int _cursorIndexOfReadStatus = v7_2.k(_cursor, "read_status");
      int _cursorIndexOfIsTyping = v7_2.k(_cursor, "is_typing");
      int _cursorIndexOfIsEdited = v7_2.k(_cursor, "is_edited");
      int _cursorIndexOfIsDeleted = v7_2.k(_cursor, "is_deleted");
      int _cursorIndexOfReplyTo = v7_2.k(_cursor, "reply_to");
      int _cursorIndexOfTimeDifferenceContent = v7_2.k(_cursor, "time_difference_content");
      int _cursorIndexOfIsRightAligned = v7_2.k(_cursor, "is_right_aligned");
      int _cursorIndexOfExtras = v7_2.k(_cursor, "extras");
      int _cursorIndexOfServerTime = v7_2.k(_cursor, "server_time");
      int _cursorIndexOfClientTime = v7_2.k(_cursor, "client_time");
      int _cursorIndexOfPreviousMessageTime = v7_2.k(_cursor, "previous_message_time");
      int _cursorIndexOfEditedTime = v7_2.k(_cursor, "edited_time");
      int _cursorIndexOfDeletedTime = v7_2.k(_cursor, "deleted_time");
      int _cursorIndexOfFormattedClientTime = v7_2.k(_cursor, "formatted_client_time");
      // On an empty result moveToFirst returns false, which sends control to the null branch. When
      // several rows exist, only the first one is mapped.
      if (_cursor.moveToFirst()) {
        String _tmpAcknowledgementKey = _cursor.isNull(_cursorIndexOfAcknowledgementKey) ? null : _cursor.getString(_cursorIndexOfAcknowledgementKey);
        String _tmpConversationId = _cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId);
        // chat_id, message_id and message_uid are read with getString and no isNull check, unlike
        // the nullable text columns around them.
        String _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        String _tmpRChatId = _cursor.isNull(_cursorIndexOfRChatId) ? null : _cursor.getString(_cursorIndexOfRChatId);
        Long _tmpSequenceId = _cursor.isNull(_cursorIndexOfSequenceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSequenceId));
        String _tmpMessageType = _cursor.isNull(_cursorIndexOfMessageType) ? null : _cursor.getString(_cursorIndexOfMessageType);
        Integer _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus));
        String _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        String _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
        String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
        String _tmpFormattedMessage = _cursor.isNull(_cursorIndexOfFormattedMessage) ? null : _cursor.getString(_cursorIndexOfFormattedMessage);
        String _tmpMarkdowns = _cursor.isNull(_cursorIndexOfMarkdowns) ? null : _cursor.getString(_cursorIndexOfMarkdowns);
        String _tmpSender = _cursor.isNull(_cursorIndexOfSender) ? null : _cursor.getString(_cursorIndexOfSender);
        String _tmpDisplayName = _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName);
        String _tmpAttachment = _cursor.isNull(_cursorIndexOfAttachment) ? null : _cursor.getString(_cursorIndexOfAttachment);
        String _tmpMeta = _cursor.isNull(_cursorIndexOfMeta) ? null : _cursor.getString(_cursorIndexOfMeta);
        String _tmpRespondedMessage = _cursor.isNull(_cursorIndexOfRespondedMessage) ? null : _cursor.getString(_cursorIndexOfRespondedMessage);
        // is_bot and is_right_aligned become plain booleans. Any non-zero integer is true, so 1
        // gives true and 0 gives false.
        boolean _tmpIsBot = _cursor.getInt(_cursorIndexOfIsBot) != 0;
        Integer _tmpReadStatus = _cursor.isNull(_cursorIndexOfReadStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfReadStatus));
        // Nullable flags keep three states: SQL NULL stays null, 0 becomes false, and any other
        // value, for example 1 or 2, becomes true. is_typing, is_edited and is_deleted use the
        // same mapping.
        Boolean _tmpReadStatus2 = _tmpReadStatus == null ? null : Boolean.valueOf(_tmpReadStatus.intValue() != 0);
        Integer _tmpIsTyping = _cursor.isNull(_cursorIndexOfIsTyping) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsTyping));
        Boolean _tmpIsTyping2 = _tmpIsTyping == null ? null : Boolean.valueOf(_tmpIsTyping.intValue() != 0);
        Integer _tmpIsEdited = _cursor.isNull(_cursorIndexOfIsEdited) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsEdited));
        Boolean _tmpIsEdited2 = _tmpIsEdited == null ? null : Boolean.valueOf(_tmpIsEdited.intValue() != 0);
        Integer _tmpIsDeleted = _cursor.isNull(_cursorIndexOfIsDeleted) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDeleted));
        Boolean _tmpIsDeleted2 = _tmpIsDeleted == null ? null : Boolean.valueOf(_tmpIsDeleted.intValue() != 0);
        String _tmpReplyTo = _cursor.isNull(_cursorIndexOfReplyTo) ? null : _cursor.getString(_cursorIndexOfReplyTo);
        String _tmpTimeDifferenceContent = _cursor.isNull(_cursorIndexOfTimeDifferenceContent) ? null : _cursor.getString(_cursorIndexOfTimeDifferenceContent);
        boolean _tmpIsRightAligned = _cursor.getInt(_cursorIndexOfIsRightAligned) != 0;
        String _tmpExtras = _cursor.isNull(_cursorIndexOfExtras) ? null : _cursor.getString(_cursorIndexOfExtras);
        // The five time columns are read as longs without null checks, and only
        // formatted_client_time may be null. Together they fill the Time value nested in the
        // entity.
        MessageEntity.Time _tmpTime = new MessageEntity.Time(_cursor.getLong(_cursorIndexOfServerTime), _cursor.getLong(_cursorIndexOfClientTime), _cursor.getLong(_cursorIndexOfPreviousMessageTime), _cursor.getLong(_cursorIndexOfEditedTime), _cursor.getLong(_cursorIndexOfDeletedTime), _cursor.isNull(_cursorIndexOfFormattedClientTime) ? null : _cursor.getString(_cursorIndexOfFormattedClientTime));
        // Arguments follow the constructor's order, with Time last. Many neighbouring arguments
        // share the type String or Boolean, so a swapped pair would still compile and silently put
        // data in the wrong field.
        MessageEntity messageEntity = new MessageEntity(_tmpAcknowledgementKey, _tmpConversationId, _tmpChatId, _tmpRChatId, _tmpSequenceId, _tmpMessageType, _tmpStatus, _tmpMessageId, _tmpMessageUid, _tmpMessage, _tmpFormattedMessage, _tmpMarkdowns, _tmpSender, _tmpDisplayName, _tmpAttachment, _tmpMeta, _tmpRespondedMessage, _tmpIsBot, _tmpReadStatus2, _tmpIsTyping2, _tmpIsEdited2, _tmpIsDeleted2, _tmpReplyTo, _tmpTimeDifferenceContent, _tmpIsRightAligned, _tmpExtras, _tmpTime);
        _result = messageEntity;
      } else {
        _result = null;
      }
      // The return value is fixed before the finally block runs, so closing the cursor and calling
      // statement.n() cannot change it.
      return _result;
    } finally {
      _cursor.close();
      this.statement.n();
    }
  }
}
