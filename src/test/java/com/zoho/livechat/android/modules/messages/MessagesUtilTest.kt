/*
 * Calls the MessagesUtil facade and checks its effects in the repository's local data source. Many
 * facade calls return before their work is done, so eventually() polls a suspend check until it
 * holds. setUp clears the module's common preferences and the cached repository so that each test
 * starts from nothing stored. row() builds rows in a chosen chat with a sender and time. The
 * feedback test combines a synced chat, stored rows and app settings.
 */
package com.zoho.livechat.android.modules.messages

import android.content.Context
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.MessagesUtil
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.CacheDirectory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.CommonPreferences
import java.io.File

/** The MessagesUtil facade the rest of the module calls: its jobs run on the module's IO scope. */
@RunWith(RobolectricTestRunner::class)
class MessagesUtilTest {
    /**
     * A getter, so each read fetches the facade's repository again, which is the one created after
     * setUp cleared the cached instance.
     */
    private val local get() = MessagesUtil.getMessagesRepository().getLocalDataSource()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MobilistenInitProvider.application = app
        // Clears values such as app_settings that an earlier test wrote.
        app.getSharedPreferences(CommonPreferences.FILE, Context.MODE_PRIVATE).edit().clear().apply()
        MessagesRepository.instance = null
    }

    /**
     * The id fills both id fields, and time fills both time fields. The sender defaults to "op1".
     */
    private fun row(id: String, chatId: String = "c1", type: Message.Type = Message.Type.Text, status: Message.Status = Message.Status.Sent,
                    sender: String? = "op1", time: Long = 100) = MessageEntity(
        "ack1", "conv1", chatId, null, null, type.stringValue, status.ordinal, id, id, "text $id", null, null, sender,
        null, null, null, null, false, null, null, null, null, null, null, false, null, MessageEntity.Time(time, time, 0, 0, 0, null),
    )

    /** Waits for a fire-and-forget job to show its effect. */
    private fun eventually(check: suspend () -> Boolean) = runBlocking {
        // 3000 tries 20 ms apart, so the check is given about 60 seconds before the test fails.
        repeat(3000) { if (check()) return@runBlocking; Thread.sleep(20) }
        throw AssertionError("the facade's job did not finish")
    }

    private suspend fun stored(id: String, chatId: String = "c1") = local.getMessageById(id, chatId).data

    @Test
    fun localUpdatesRunInTheBackground() = runBlocking {
        // m1 is Sent, m2 is Sending and m3 is Uploading.
        local.insertMessages(listOf(row("m1"), row("m2", status = Message.Status.Sending), row("m3", status = Message.Status.Uploading)))
        MessagesUtil.updateMessageType("c1", "m1", Message.Type.File)
        eventually { stored("m1")?.messageType == Message.Type.File.stringValue }
        MessagesUtil.updateMessageExtras("c1", "m1", Message.Extras(localFilePath = "/tmp/f", localFileSize = 5))
        eventually { stored("m1")?.extras?.contains("/tmp/f") == true }
        MessagesUtil.failUnsentMessages("c1")
        eventually { stored("m3")?.status == Message.Status.Failure.ordinal }
        // m2 is read without polling, once m3's change has shown up, and is expected to have
        // failed as well. m1 keeps Sent.
        assertEquals(Message.Status.Failure.ordinal, stored("m2")!!.status)
        assertEquals(Message.Status.Sent.ordinal, stored("m1")!!.status)
        // Moves the rows of c1 to c2, so lookups now need "c2".
        MessagesUtil.updateChatId("c1", "c2")
        eventually { stored("m1", "c2") != null }
        // Only File rows are deleted: m1, whose type was changed to File above, goes, and m2,
        // still Text, stays.
        MessagesUtil.delete("c2", Message.Type.File)
        eventually { stored("m1", "c2") == null }
        assertEquals(Message.Type.Text.stringValue, stored("m2", "c2")!!.messageType)
    }

    @Test
    fun createdMessagesSyncAndAnswerLookups() = runBlocking {
        // The chat's convID becomes the message's acknowledgement key.
        val chat = SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply { convID = "ack1"; visitorid = "conv1" }
        // The !! is needed because createMessage returns null for a null chat, as the last
        // assertion shows.
        val question = MessagesUtil.createMessage(chat, "ack1", 10, "w1", "Ann", "Where is my order?", Message.Type.Question)!!
        assertEquals("Where is my order?", question.content)
        assertEquals("ack1", question.acknowledgementKey)
        MessagesUtil.syncMessage(question)
        MessagesUtil.syncMessage(MessagesUtil.createMessage(chat, "ack1", 20, "op1", "Bob", "On its way", messageStatus = Message.Status.Sent))
        // "\$bot" is the literal sender "$bot". The operator lookup below still returns op1's "On
        // its way" and not this later message at time 30.
        MessagesUtil.syncMessage(MessagesUtil.createMessage(chat, "ack1", 30, "\$bot", "Bot", "Anything else?", messageStatus = Message.Status.Sent))
        // The question is found by its Question type in chat "c1".
        assertEquals("Where is my order?", MessagesUtil.getQuestion("c1")!!.content)
        assertEquals("On its way", MessagesUtil.getLastOperatorMessage("c1")!!.content)
        assertNull(MessagesUtil.createMessage(null, "ack1"))
    }

    @Test
    fun fileExtrasComeFromTheStoredFile() {
        val dir = CacheDirectory(RuntimeEnvironment.getApplication()).ensureDirectory()
        // Five bytes, so the file size read back is 5.
        File(dir, "note.txt").writeText("hello")
        val extras = MessagesUtil.buildFileExtras("note.txt")!!
        assertEquals(5L, extras.localFileSize)
        assertEquals("note.txt", extras.localFileName)
        assertNull(extras.mediaDurationText)
        // A name with no file in the cache directory gives null.
        assertNull(MessagesUtil.buildFileExtras("missing.txt"))
    }

    @Test
    fun anEndedChatGetsItsFeedbackCardOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Feedback is turned on in the app settings JSON, and show_feedback_after_skip is off.
        app.getSharedPreferences(CommonPreferences.FILE, Context.MODE_PRIVATE).edit()
            .putString("app_settings", """{"chat_feedback":true}""").putBoolean("show_feedback_after_skip", false).apply()
        // A chat with status 4 that ended now.
        val chat = SalesIQChat("c1", SalesIQChat.Type.Chat, 4, "q").apply { convID = "ack1"; visitorid = "conv1"; chatEndTime = System.currentTimeMillis() }
        CursorUtility.syncConversation(chat)
        // The only stored message is from "op1", and the card takes that sender.
        local.insertMessages(listOf(row("m1", sender = "op1")))
        // With a null context the call makes no card.
        MessagesUtil.showEndInfoAndFeedbackMessage(null, chat, 50, 0, null)
        // No screen here: the card is only made for a context, so the facade is given the application.
        MessagesUtil.showEndInfoAndFeedbackMessage(app, chat, 50, 0, null)
        eventually { MessagesUtil.getMessagesRepository().isMessageExists("c1", Message.Type.Feedback).data == true }
        // The card is stored under the id "50", the number passed to the call.
        val card = stored("50")!!
        assertEquals("op1", card.sender)
        assertTrue(card.messageType == Message.Type.Feedback.stringValue)
        // A second call with 60 must not add another card. The 300 ms sleep gives any job it
        // started time to run before absence is checked.
        MessagesUtil.showEndInfoAndFeedbackMessage(app, chat, 60, 0, null)
        Thread.sleep(300)
        assertNull(stored("60"))
    }
}
