/*
 * Tests the messages module's local and remote data sources through their providers, against a
 * recording server that each test starts in setUp and closes in tearDown. setUp starts the module
 * with a visitor first, because the remote calls and the paths the tests expect are built from the
 * screen name that start returns. The local tests insert rows made by row(), all in chat "c1", and
 * read them back by chat, id, type and position. The remote tests make send, fetch and batch
 * calls, then check the server's last recorded request for its path, headers and body.
 */
package com.zoho.livechat.android.modules.messages

import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.repository.MessagesLocalDataSourceProvider
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRemoteDataSourceProvider
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.LiveChatStub
import com.zoho.livechat.android.LiveChatStartTest
import preferences.CommonPreferences
import java.io.File

/** The messages module's data sources as its providers hand them out: the local table and the server's calls. */
@RunWith(RobolectricTestRunner::class)
class MessagesDataSourcesTest {
    private lateinit var server: LiveChatStub
    private lateinit var screenName: String
    /**
     * These are getters, not stored fields: each use builds a new provider, so rows written
     * through one instance are read back through another.
     */
    private val local get() = MessagesLocalDataSourceProvider()
    private val remote get() = MessagesRemoteDataSourceProvider()

    @Before
    fun setUp() {
        // A new server for each test, so requests.last() and requests.size only ever see the calls
        // this test made.
        server = LiveChatStub()
        // The server serves the calls of a visitor it registered: the module's start registers one.
        screenName = LiveChatStartTest.startWithVisitor(server, mapOf())
    }

    @After
    fun tearDown() = server.close()

    /**
     * Every row gets the keys "ack1", "conv1", "c1" and "r1" that the lookups below use, "u_" plus
     * the id as its second id, and "text " plus the id as its text. serverTime fills both of the
     * first two time fields. Type is stored as its string value and status as its ordinal.
     */
    private fun row(id: String, type: Message.Type = Message.Type.Text, status: Message.Status = Message.Status.Sent,
                    serverTime: Long = 100, extras: String? = null) = MessageEntity(
        "ack1", "conv1", "c1", "r1", null, type.stringValue, status.ordinal, id, "u_$id", "text $id", null, null, "v1",
        null, null, null, null, false, null, null, null, null, null, null, true, extras,
        MessageEntity.Time(serverTime, serverTime, 0, 0, 0, null),
    )

    @Test
    fun localMessageOperations() = runBlocking {
        // m1 has time 10 and m2 has time 20, so m2 is the newest row even while it is still
        // Sending.
        local.insertMessages(listOf(row("m1", serverTime = 10), row("m2", serverTime = 20, status = Message.Status.Sending)))
        assertEquals("m2", local.getLastMessageForChat("c1").data!!.messageId)
        // "With ack": the last message the server has taken.
        assertEquals("m1", local.getLastMessageForChatWithAck("c1").data!!.messageId)
        // While m2 is WaitingForWms, findMessage with "r1" finds it. After it is set back to Sent,
        // the same lookup returns null.
        local.updateMessageStatus("c1", "m2", Message.Status.WaitingForWms)
        assertEquals("m2", local.findMessage("r1", null, "m2").data!!.messageId)
        local.updateMessageStatus("c1", "m2", Message.Status.Sent)
        assertNull(local.findMessage("r1", null, "m2").data)
        // The named messageId argument is matched against the "u_"-prefixed id, not against "m1".
        assertEquals("m1", local.getMessage("ack1", "c1", null, messageId = "u_m1").data!!.messageId)
        // From m1 (time 10), the lookup returns m2 (time 20), the only other row in the table at
        // this point.
        assertEquals("m2", local.getMessageAtPosition("conv1", "m1", false).data!!.messageId)

        // Only m1 is marked read. m2 reads back null, not false, because row() never sets the
        // field.
        local.updateReadStatus("c1", null, "m1", true)
        assertEquals(true, local.getMessageById("m1", "c1").data!!.readStatus)
        assertNull(local.getMessageById("m2", "c1").data!!.readStatus)

        local.insertMessages(listOf(row("f1", Message.Type.File, serverTime = 30), row("f2", Message.Type.Image, serverTime = 40)))
        // The type filter drops the text rows m1 and m2. f2, passed as the last argument, is also
        // left out, which leaves only f1.
        assertEquals(listOf("f1"), local.getMessagesByTypes("c1", listOf(Message.Type.File, Message.Type.Image), "f2").map { it.messageId })
        // Afterwards getMessages("conv1") lists only f2, so the ids passed here are the ones that
        // stay and every other row of the chat is removed.
        local.deleteMessagesFromChat("c1", listOf("f2"))
        assertEquals(listOf("f2"), local.getMessages("conv1").map { it.messageId })
    }

    @Test
    fun syncedPagesReplaceTheLoadMoreRows() = runBlocking {
        // The row built for time 50 reads back under the id "load_more_50" with the LoadMore type.
        local.insertMessage(local.refreshLoadMoreMessages("c1", 50), true)
        assertEquals(Message.Type.LoadMore.stringValue, local.getMessageById("load_more_50", "c1").data!!.messageType)
        // Storing a synced page with m9 at time 60 removes the load-more row at 50.
        local.insertMessagesWithUnSyncedTimes("c1", listOf(row("m9", serverTime = 60)), null)
        assertNull(local.getMessageById("load_more_50", "c1").data)
        // data is a flow here, and first() takes its current list.
        assertEquals(listOf("m9"), local.getMessages("ack1", "c1").data.first().map { it.messageId })
        // The last message time leaves load-more rows out.
        assertEquals(60L, local.getLastMessageTime("c1").data)
    }

    @Test
    fun sendReadAndDeleteAgainstTheServer() = runBlocking {
        // The callback ignores progress. The failure message passed to assertTrue is the error's
        // text, so a failing test shows why the send failed.
        val sent = remote.sendMessage(screenName, "r1", "m1", "sid1", null, null, "hello", null, null, null,
            UploadFileType.Text, null, { _, _ -> }, false, false, null, null)
        assertTrue(sent.error.toString(), sent.isSuccess)
        val post = server.requests.last()
        // The path is built from the screen name and the second argument "r1".
        assertEquals("/api/v1/$screenName/conversations/r1/messages", post.path)
        assertTrue(post.body.contains("\"message\":\"hello\""))

        // The body is served for the "tok" conversation path that getMessages requests below. It
        // holds two messages and more_data_available set to true.
        server.putFile("/api/v1/$screenName/conversations/tok/messages",
            """{"data":[{"id":"m1","time":10,"message":"hi"},{"id":"m2","time":20}],"more_data_available":true}""".toByteArray())
        val page = remote.getMessages(screenName, "tok", 50, null, null, "bottom", null)
        assertEquals(listOf("m1", "m2"), page.data!!.map { it.messageId })
        assertTrue(page.moreDataAvailable)
        // The third argument, 50, becomes the limit query parameter.
        assertTrue(server.requests.last().path.contains("limit=50"))

        // Nothing stored under the transcript's path: the server's error code comes back.
        val missing = remote.fetchTranscript(CommonPreferences.getInstance(RuntimeEnvironment.getApplication()).getVisitorId()!!, "conv9", 10, 0)
        assertFalse(missing.isSuccess)
        // The code 404 is read from the nested error response that the failed result carries.
        assertEquals(404, missing.error!!.errorResponse!!.error.code)
    }

    @Test
    fun fileUploadReportsItsProgress() = runBlocking {
        // A temporary 4096-byte file, each byte set to 7.
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(4096) { 7 }) }
        val progress = mutableListOf<Int?>()
        remote.sendMessage(screenName, "r1", "m2", null, null, null, null, null, listOf(file), "photo.jpg",
            UploadFileType.Text, "image/jpeg", { _, value -> progress.add(value) }, false, false, null, null)
        // Each progress callback value is recorded, and the last one must be 100.
        assertEquals(100, progress.last())
        assertTrue(server.requests.last().headers.getFirst("Content-Type").startsWith("multipart/form-data"))
        assertTrue(server.requests.last().body.contains("filename=\"photo.jpg\""))

        // A batch goes out as one request, with a file part only for the message that has a file.
        val before = server.requests.size
        val batchProgress = mutableListOf<String>()
        // The lists line up by index: m3 has a null file with an empty name and type, and m4 has
        // the file "photo.jpg" as "image/jpeg".
        remote.sendMessagesToServer(screenName, "conv1", listOf("m3", "m4"), null, null, listOf(null, file),
            listOf("", "photo.jpg"), listOf("", "image/jpeg")) { id, _ -> batchProgress.add(id) }
        assertEquals(before + 1, server.requests.size)
        assertEquals("/api/v1/$screenName/conversations/conv1/messages/batch", server.requests.last().path)
        // Progress is reported only for m4, the one message with a file.
        assertEquals(setOf("m4"), batchProgress.toSet())
    }
}
