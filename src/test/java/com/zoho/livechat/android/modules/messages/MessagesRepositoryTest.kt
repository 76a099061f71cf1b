/*
 * Drives the messages repository singleton against a recording server and the module's database.
 * setUp stores the server's base URL in the module's settings and clears the cached instance
 * before calling getInstance, so each test gets a repository built after that URL is in place.
 * tearDown clears the system properties that some tests set to force a send failure or a
 * transcript limit. Tests that need a screen name call visitor() first, while others skip it to
 * check what fails before any request. Stored rows are read back through the repository's own
 * local data source, and requests through the server's record.
 */
package com.zoho.livechat.android.modules.messages

import android.content.Context
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase.MessageSyncType
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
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
import preferences.CommonPreferences
import stubs.LiveChatStub
import usecases.SyncMessageUseCase
import com.zoho.livechat.android.LiveChatStartTest

/** The messages repository's jobs against the live-chat stand-in and the module's database. */
@RunWith(RobolectricTestRunner::class)
class MessagesRepositoryTest {
    private lateinit var server: LiveChatStub
    private lateinit var repository: MessagesRepository
    /**
     * A getter, so it always reads through the repository that the current setUp made.
     */
    private val local get() = repository.getLocalDataSource()

    @Before
    fun setUp() {
        server = LiveChatStub()
        val app = RuntimeEnvironment.getApplication()
        // Set before the preferences are written below, so they come from this test's application.
        MobilistenInitProvider.application = app
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString("server_url", server.baseUrl()).apply()
        // Cleared so that getInstance builds a new repository once the URL above is stored.
        MessagesRepository.instance = null
        repository = MessagesRepository.getInstance(app)
    }

    @After
    fun tearDown() {
        // System properties are process-wide, so they would otherwise carry into the tests that
        // run after this one.
        System.clearProperty("force_fail_message_sending")
        System.clearProperty("transcript_limit")
        server.close()
    }

    /** The module started with the app: the visitor's screen name from the server. */
    private fun visitor() = LiveChatStartTest.startWithVisitor(server, mapOf())

    /**
     * Maps the stored ordinal back to the enum. Every lookup is in chat "c1", and the !! fails the
     * test if the row or its status is missing.
     */
    private suspend fun status(messageId: String) =
        Message.Status.entries[local.getMessageById(messageId, "c1").data!!.status!!]

    @Test
    fun sendingATextMessageWaitsForTheSocketOrFails() = runBlocking {
        val screenName = visitor()
        // The fourth argument is the row's message id, which status() and getMessageById use
        // below.
        val sent = repository.sendMessage("ack1", "c1", "conv1", "1700000000000", null, "hello", Message.Type.Text,
            null, null, null, null, null)
        assertTrue(sent.error?.message, sent.isSuccess)
        assertTrue(server.requests.any { it.path == "/api/v1/$screenName/conversations/conv1/messages" && it.body.contains("hello") })
        // A successful POST leaves the row WaitingForWms, not Sent.
        assertEquals(Message.Status.WaitingForWms, status("1700000000000"))
        assertEquals("hello", local.getMessageById("1700000000000", "c1").data!!.message)

        // With sending forced to fail, the message is still stored, and its status ends as
        // Failure.
        System.setProperty("force_fail_message_sending", "true")
        assertFalse(repository.sendMessage("ack1", "c1", "conv1", "1700000000001", null, "again", Message.Type.Text,
            null, null, null, null, null).isSuccess)
        assertEquals(Message.Status.Failure, status("1700000000001"))
        // An edit needs the unique id of the message it edits, and fails before any request.
        fun messagePosts() = server.requests.count { it.path.endsWith("/messages") }
        val before = messagePosts()
        // No unique id is passed for the message being edited, and the count of send requests is
        // the same afterwards.
        assertFalse(repository.sendMessage("ack1", "c1", "conv1", "1700000000002", null, "x", Message.Type.Text,
            null, null, null, null, null, isEditMessage = true).isSuccess)
        assertEquals(before, messagePosts())
    }

    @Test
    fun aFileGoesUpAsAMultipartUpload() = runBlocking {
        // Called only so that the module has a screen name; the returned value is not needed.
        visitor()
        val file = java.io.File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2048) { 1 }) }
        // An image message whose extras point at the 2048-byte temporary file, with its name and
        // content type in the attachment.
        val sent = repository.sendMessage("ack1", "c1", "conv1", "1700000000005", null, null, Message.Type.Image,
            Message.Attachment(fileName = "photo.jpg", type = "image/jpeg"),
            Message.Extras(localFilePath = file.path, localFileSize = file.length()), null, null, null)
        assertTrue(sent.error?.message, sent.isSuccess)
        // The last POST, skipping any requests of other methods made after it.
        val upload = server.requests.last { it.method == "POST" }
        assertTrue(upload.headers.getFirst("Content-Type").startsWith("multipart/form-data"))
        assertTrue(upload.body.contains("filename=\"photo.jpg\""))
        assertEquals(Message.Status.WaitingForWms, status("1700000000005"))
    }

    @Test
    fun bottomSyncStoresThePageAndMarksTheTopReached() = runBlocking {
        val screenName = visitor()
        // Read after the module's start so it can be the sender of m2, which is why m2 is stored
        // right-aligned.
        val wmsId = CommonPreferences.getInstance(RuntimeEnvironment.getApplication()).getVisitorWmsId()
        // Stores chat "c1" with convID "ack1", the acknowledgement key passed to syncMessages
        // below.
        CursorUtility.syncConversation(SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply { convID = "ack1" })
        // In the raw string, ${'$'}bot yields the literal sender "$bot". The page has no
        // more_data_available field.
        server.putFile("/api/v1/$screenName/conversations/conv1/messages",
            """{"data":[{"id":"m1","time":10,"message":"hi","sender":"${'$'}bot"},{"id":"m2","time":20,"message":"bye","sender":"$wmsId"}]}""".toByteArray())
        // The property is set to 500, yet the GET below asks for limit=99.
        System.setProperty("transcript_limit", "500")
        val result = repository.syncMessages("ack1", "conv1", "c1", null, null, null, null, false, MessageSyncType.Bottom, false, false)
        assertTrue(result.error.toString(), result.isSuccess)
        assertTrue(server.requests.last { it.method == "GET" }.path.contains("limit=99"))
        // m2 ("bye", time 20) is newer than m1 ("hi", time 10), so it is the last message both in
        // the repository and on the stored chat.
        assertEquals("bye", repository.getLastMessage("c1", null, false).data!!.content)
        assertEquals("bye", CursorUtility.getChat("c1")!!.lastMessage?.content)
        assertTrue(local.getMessageById("m2", "c1").data!!.isRightAligned)
        // The page carries no more_data_available flag, and the result reports the top as reached.
        assertTrue(result.data!!.topCompleted)
    }

    @Test
    fun aSyncWithoutItsValuesNamesTheMissingOnes() = runBlocking {
        // The module never started: the visitor has no screen name.
        val result = repository.syncMessages("ack1", "conv1", "c1", null, null, null, null, true, MessageSyncType.Bottom, false, false)
        // Both missing values, zldt and screenName, are named in one message, and the call ends
        // before any request is sent.
        assertEquals("The following variable(s) must not be null for /messages (GET): zldt, screenName.", result.error!!.message)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun aFormContextMessageIsStoredAndSent() = runBlocking {
        // The channel and portal ids stored here build the context path checked below.
        RuntimeEnvironment.getApplication().getSharedPreferences(CommonPreferences.FILE, Context.MODE_PRIVATE).edit()
            .putString("channel_id", "ch1").putString("portal_id", "p1").apply()
        // Callers pass (acknowledgement key, chat id, text, message id).
        val result = repository.sendContextMessage("ack1", "c1", "My name is Ann", "1700000000100", Message.Type.Text, false, false, false)
        assertTrue(result.error?.message, result.isSuccess)
        assertTrue(server.requests.last().path == "/api/v1/channels/ch1/portals/p1/context" && server.requests.last().body.contains("Ann"))
        assertEquals("My name is Ann", local.getMessageById("1700000000100", "c1").data!!.message)
        // The context message is stored as Sent at once, unlike the WaitingForWms state a plain
        // text send leaves.
        assertEquals(Message.Status.Sent, status("1700000000100"))
    }

    @Test
    fun syncedMessagesKeepTheirOwnClientTimeAndAnUpdateKeepsTheStoredOne() = runBlocking {
        // Builds a Sent text message in chat "c1" with the given client time and text.
        fun message(id: String, clientTime: Long, text: String) =
            Message.newInstance(id, null, "c1", Message.Type.Text, Message.Status.Sent, 1, "v1", "Ann", clientTime, content = text)
        val sync = SyncMessageUseCase(repository)
        sync.sync(message("m1", 100, "hi"), false)
        sync.sync(message("m2", 200, "there"), false)
        // m1 is synced a second time with client time 300 and new text, but the stored client time
        // stays 100. m2 keeps its own 200.
        sync.sync(message("m1", 300, "hi again"), false)
        assertEquals(200L, local.getMessageById("m2", "c1").data!!.time.clientTime)
        assertEquals(100L, local.getMessageById("m1", "c1").data!!.time.clientTime)
    }

    @Test
    fun deletingAChainedMessageRemovesItsFilesRowsAndTheEmptiedConversation() = runBlocking {
        val screenName = visitor()
        repository.deleteMessageFromRemote("c1", "m1")
        // The DELETE path puts the chat id "c1" where the conversation id goes.
        assertEquals("DELETE /api/v1/$screenName/conversations/c1/messages/m1", server.requests.last().let { "${it.method} ${it.path}" })

        // The chat must exist so that the deletion can remove it once it has no messages left.
        CursorUtility.syncConversation(SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q"))
        val files = (1..2).map { java.io.File.createTempFile("part$it", ".jpg").apply { writeText("x") } }
        // An image row whose extras, serialised with the module's gson, hold the local file path
        // and the optional chained ids.
        fun part(id: String, file: java.io.File, chained: List<String>? = null) = MessageEntity(null, "conv1", "c1", null, null,
            Message.Type.Image.stringValue, Message.Status.Sent.ordinal, id, id, null, null, null, null, null, null, null, null,
            false, null, null, null, null, null, null, false,
            com.zoho.livechat.android.modules.common.ApiClientProvider.gson.toJson(Message.Extras(localFilePath = file.path, chainedMessageIds = chained)),
            MessageEntity.Time(1, 1, 0, 0, 0, null))
        // p1 chains itself and p2. p2 has no chain of its own.
        local.insertMessages(listOf(part("p1", files[0], listOf("p1", "p2")), part("p2", files[1])))
        // Deleting p1 with true also deletes p2's row, both files and the chat record that was
        // left empty.
        repository.deleteMessage("c1", "p1", true)
        assertFalse(files[0].exists() || files[1].exists())
        assertNull(local.getMessageById("p2", "c1").data)
        assertNull(CursorUtility.getChat("c1"))
    }

    @Test
    fun loadMoreRowsAtTimesNoLongerUnsyncedAreRemoved() = runBlocking {
        // Uses a data source made directly, not the repository's.
        val dataSource = MessagesLocalDataSource()
        dataSource.insertMessage(dataSource.refreshLoadMoreMessages("c1", 50), true)
        dataSource.insertMessage(dataSource.refreshLoadMoreMessages("c1", 70), true)
        // Only time 70 is still listed as unsynced, so load_more_50 is removed and load_more_70
        // stays.
        dataSource.applyUnSyncedTimeList("c1", listOf(70L))
        assertNull(dataSource.getMessageById("load_more_50", "c1").data)
        assertEquals(Message.Type.LoadMore.stringValue, dataSource.getMessageById("load_more_70", "c1").data!!.messageType)
    }

    @Test
    fun unratedFeedbackCardsOfAnEndedChatExpire() = runBlocking {
        // A chat with status 4 that ended 10 seconds ago.
        val ended = SalesIQChat("c1", SalesIQChat.Type.Chat, 4, "q").apply { chatEndTime = System.currentTimeMillis() - 10_000 }
        CursorUtility.syncConversation(ended)
        // With a validity duration of 1, an end 10 seconds ago is not expired and an end 120
        // seconds ago is.
        RuntimeEnvironment.getApplication().getSharedPreferences(CommonPreferences.FILE, Context.MODE_PRIVATE).edit()
            .putLong("feedback_validity_duration", 1L).apply()
        assertFalse(repository.isFeedbackCardExpired(false, "c1"))
        // Moved further back on the same object, without syncing it again.
        ended.chatEndTime = System.currentTimeMillis() - 120_000
        assertTrue(repository.isFeedbackCardExpired(false, "c1"))
        // Feedback may still be shown after a skip (the default) once the conversation has ended.
        assertFalse(repository.isFeedbackCardExpired(true, "c1"))

        // An unrated feedback card in chat "c1", which is expired by the checks above with false
        // passed.
        local.insertMessage(MessageEntity(null, "conv1", "c1", null, null, Message.Type.Feedback.stringValue,
            Message.Status.Sent.ordinal, "f1", "f1", null, null, null, null, null, null, null, null, false, null, null,
            null, null, null, null, false, null, MessageEntity.Time(1, 1, 0, 0, 0, null)), true)
        // With false passed, as in the expiry check above, the expired card is deleted.
        assertTrue(repository.deleteFeedbackCardsIfExpired("c1", false).isSuccess)
        assertNull(local.getMessageById("f1", "c1").data)
    }

    @Test
    fun readReceiptsNeedAScreenNameAndTheFeature() = runBlocking {
        // Without a screen name nothing is read, and the error is reported only when it can be filed.
        assertFalse(repository.readMessage("conv1", "m1").isSuccess)
        // Nothing was sent, because no screen name exists yet.
        assertTrue(server.requests.isEmpty())
        val screenName = visitor()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(CommonPreferences.FILE, Context.MODE_PRIVATE)
        // With the feature turned off, the read fails even though the module now has a screen
        // name.
        prefs.edit().putBoolean("read_receipts_enabled", false).apply()
        assertFalse(repository.readMessage("conv1", "m1").isSuccess)
        prefs.edit().putBoolean("read_receipts_enabled", true).apply()
        repository.readMessage("conv1", "m1")
        // Once the feature is on, the read is sent to the message's read path.
        assertEquals("/api/v1/$screenName/conversations/conv1/messages/m1/read", server.requests.last().path)
    }
}
