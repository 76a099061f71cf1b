/*
 * Tests the messages DAO against the table as MessagesDaoProvider opens it.
 * MobilistenInitProvider.application is set first so the provider has a context. row builds a
 * MessageEntity with defaults: chat c1, conversation conv1, acknowledgement key ack1, uid u_ plus
 * the id, status Sent and text hi. stored reads a row back by key, chat and message id. The tests
 * cover insert conflicts and merging, targeted updates, read status bounded by server time, and
 * load-more refresh and deletes, checking both the row counts the DAO returns and reread rows.
 */
package com.zoho.livechat.android.modules.messages

import com.zoho.livechat.android.modules.messages.data.local.GsonProvider
import com.zoho.livechat.android.modules.messages.data.local.MessagesDaoProvider
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDao
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The module's messages table through its DAO, as the module opens it (MessagesDaoProvider). */
@RunWith(RobolectricTestRunner::class)
class MessagesDaoTest {
    private lateinit var dao: MessagesDao

    @Before
    fun setUp() {
        // Set before the DAO is built, giving the provider the application context it opens the
        // table with.
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication()
        dao = MessagesDaoProvider()
    }

    /**
     * Status is stored by ordinal and type by stringValue, the same forms the update calls below
     * pass in.
     */
    private fun row(
        id: String, chatId: String = "c1", type: Message.Type = Message.Type.Text, status: Message.Status = Message.Status.Sent,
        text: String? = "hi", serverTime: Long = 100, clientTime: Long = 0, read: Boolean? = null, ack: String? = "ack1",
        extras: String? = null, uid: String = "u_$id",
    ) = MessageEntity(
        ack, "conv1", chatId, "r1", null, type.stringValue, status.ordinal, id, uid, text, null, null, "visitor",
        null, null, null, null, false, read, null, null, null, null, null, true, extras,
        MessageEntity.Time(serverTime, clientTime, 0, 0, 0, null),
    )

    /**
     * Returns null when no row matches key ack1, the chat and the id.
     */
    private fun stored(id: String, chatId: String = "c1") = runBlocking { dao.getAcknowledgedMessage("ack1", chatId, id) }

    @Test
    fun insertIgnoresAConflictThenMergesTheStoredLocalDetails() = runBlocking {
        // A new row returns a positive row id; inserting m1 again returns -1 and keeps the text
        // hi.
        assertTrue(dao.insertMessage(row("m1", clientTime = 5, read = true)) > 0)
        assertEquals(-1L, dao.insertMessage(row("m1", text = "edited")))
        assertEquals("hi", stored("m1")!!.message)

        // insertMessages merges: the new text wins, but the incoming clientTime 0 and read false
        // do not replace the stored 5 and true.
        dao.insertMessages(listOf(row("m1", text = "edited", clientTime = 0, read = false), row("m2")))
        val merged = stored("m1")!!
        assertEquals("edited", merged.message)
        assertEquals(5L, merged.time.clientTime)
        assertEquals(true, merged.readStatus)
        assertTrue(dao.exists("c1", "m2"))
        // No stored row with that acknowledgement key: the conflicting message is not written.
        dao.insertMessage(row("m3", ack = "other"))
        // The stored m3 has key other while this m3 has ack1, so the stored text hi stays.
        dao.insertMessages(listOf(row("m3", text = "lost")))
        assertEquals("hi", dao.getAcknowledgedMessage("other", "c1", "m3")!!.message)
    }

    @Test
    fun statusTypeAndIdUpdatesReachTheirRows() = runBlocking {
        dao.insertMessages(listOf(row("m1", status = Message.Status.Sending), row("m2", type = Message.Type.Feedback)))
        // Update calls return the number of rows changed: 1 for m1 here.
        assertEquals(1, dao.updateStatus(Message.Status.Failure.ordinal, "c1", "m1"))
        assertEquals(Message.Status.Failure.ordinal, stored("m1")!!.status)
        // Matches by key ack1 and type feedback, so only m2 changes.
        assertEquals(1, dao.updateStatusByAcknowledgementKey(Message.Status.Sent.ordinal, "ack1", "feedback"))
        assertEquals(1, dao.updateMessageType("inline_form", "c1", "m1"))
        assertEquals("inline_form", stored("m1")!!.messageType)
        // The guard: a null message id changes nothing.
        assertEquals(0, dao.updateStatus(0, "c1", null))

        dao.updateExtras("{\"local_file_size\":3}", "c1", "m1")
        assertEquals("{\"local_file_size\":3}", stored("m1")!!.extras)
        // The row is found by uid u_m1; its message becomes {} and isDeleted turns true.
        dao.markDeleted(true, 77, "c1", "u_m1")
        assertEquals("{}", stored("m1")!!.message)
        assertEquals(true, stored("m1")!!.isDeleted)

        // Both ack1 rows move to conversation conv2 and chat c2, so reading m1 under c1 now gives
        // null.
        assertEquals(2, dao.updateConversationAndChatIds("conv2", "c2", "r2", "ack1"))
        assertNull(stored("m1"))
        assertEquals("conv2", stored("m1", "c2")!!.conversationId)
        // Both rows move on from c2 to c3.
        assertEquals(2, dao.updateChatId("c3", "c2"))
        assertEquals(1, dao.getMessagesCount("c3", "m2"))
    }

    @Test
    fun readStatusFollowsServerTimeBounds() = runBlocking {
        dao.insertMessages(listOf(row("m1", serverTime = 10), row("m2", serverTime = 20), row("m3", serverTime = 30)))
        val sent = Message.Status.Sent.ordinal
        // Before 20 changes only m1 at 10, so the bound is exclusive and m2 keeps readStatus null.
        assertEquals(1, dao.updateReadStatusBefore(true, "c1", sent, 20))
        assertEquals(null, stored("m2")!!.readStatus)
        // Till 20 in conversation conv1 changes m1 and m2 (times 10 and 20), so this bound is
        // inclusive; m3 at 30 is left alone.
        assertEquals(2, dao.updateReadStatusTill(true, null, "conv1", sent, "none", 20))
        assertEquals(true, stored("m2")!!.readStatus)
        // With neither a chat id nor a conversation id given, no row matches and 0 rows change.
        assertEquals(0, dao.updateReadStatusTill(true, null, null, sent, "u_m3", 99))
    }

    @Test
    fun loadMoreRefreshAndDeletes() = runBlocking {
        dao.insertMessages(listOf(row("lm", type = Message.Type.LoadMore), row("m1")))
        // Removes the stored load_more row lm and adds m2; the lambda is the DAO's builder for any
        // row it adds from a chat id and time.
        dao.refreshLoadMoreAndInsertMessages("c1", null, listOf(row("m2"))) { chatId, time -> row("x$time", chatId) }
        assertFalse(dao.exists("c1", "lm"))
        assertTrue(dao.exists("c1", "m2"))

        // Both rows carry extras marking a trigger chat invite, serialized with the module's
        // GsonProvider.
        val invite = GsonProvider().toJson(Message.Extras(isTriggerChatInvite = true))
        dao.insertMessages(listOf(row("t1", extras = invite), row("t2", extras = invite)))
        // Deletes invite rows other than the given id: t1 goes and t2 stays.
        dao.deleteTriggerChatInviteMessagesIfAvailable("c1", "t2")
        assertFalse(dao.exists("c1", "t1"))
        assertTrue(dao.exists("c1", "t2"))
        // The flow for m1 lists the other rows, m2 and t2; they are sorted because the test does
        // not assert their order.
        assertEquals(listOf("m2", "t2"), dao.getMessagesFlow("c1", "m1").first()!!.map { it.messageId }.sorted())

        // Removes m1 and m2, then every text row in c1, so t2 goes too and the count is 0.
        dao.deleteInTransaction("c1", listOf("m1", "m2"))
        dao.deleteMessagesByType("c1", "text")
        assertEquals(0, dao.getMessagesCount("c1", "t2"))
    }
}
