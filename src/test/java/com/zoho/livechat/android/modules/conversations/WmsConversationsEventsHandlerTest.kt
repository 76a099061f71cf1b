/*
 * Sends text, bot, queue, transfer, join and delete events to WmsConversationsEventsHandler and
 * checks stored chat c1 and its messages. setUp stores a new c1 with status 2 before each test,
 * and the assertions read that same SalesIQChat instance, so the handler has to update the stored
 * object itself. text() sends one text message that uses the same time string for both of its time
 * arguments and the given id as msgid. Notifications are counted only past earlier, so entries
 * left by previous tests are skipped.
 */
package com.zoho.livechat.android.modules.conversations

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.WmsConversationsEventsHandler
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.handleMessageDeleted
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onChatJoined
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onConversationTransferred
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Hashtable

/** Socket events reaching the conversations' handler change the stored chat and its messages. */
@RunWith(RobolectricTestRunner::class)
class WmsConversationsEventsHandlerTest {
    private lateinit var chat: SalesIQChat
    private val handler = WmsConversationsEventsHandler()
    private val messages = MessagesLocalDataSource()
    /** The notifications store is the process's: earlier tests' notifications stay in it. */
    private val earlier = CursorUtility.getPushNotifications().size

    @Before
    fun setUp() {
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication()
        chat = SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply { convID = "ack1" }
        CursorUtility.syncConversation(chat)
    }

    private suspend fun text(id: String, time: String) = handler.onTextMessage(
        "c1", "op1", "{\"name\":\"Ann\"}", time, "Hello <b>there</b>", time, id, "", null, "{}", null, "",
        Hashtable<String, Any?>().apply { put("msgid", id) })

    @Test
    fun textMessageIsStoredCountedAndNotifiedOnce() = runBlocking {
        text("m1", "1000")
        // The same message sent twice is stored once, counted as one unread message and notified
        // once.
        text("m1", "1000")
        val stored = messages.getMessageById("m1", "c1").data!!
        assertEquals("Hello <b>there</b>", stored.message)
        assertEquals(Message.Type.Text.stringValue, stored.messageType)
        assertEquals(1, chat.unreadCount)
        // The time string "1000" becomes the chat's last message time, 1000L.
        assertEquals(1000L, chat.lastmsgtime)
        assertEquals("Hello <b>there</b>", chat.lastMessage?.content)
        val notifications = CursorUtility.getPushNotifications().drop(earlier).filter { it.chatId == "c1" }
        // The notification drops the tags, and its title is the name from the sender's JSON.
        assertEquals(listOf("Hello there"), notifications.map { it.message })
        assertEquals("Ann", notifications.single().title)
    }

    @Test
    fun botMessageTypesThenBecomesTheLastMessage() = runBlocking {
        val params = Hashtable<String, Any?>().apply { put("msgid", "b1") }
        handler.onBotMessage("c1", "\$bot", "{\"name\":\"Bot\"}", "Hi, I am a bot", "2000", "", "", "", null, "{}",
            mapOf("typing_delay" to 1), "", params)
        // It types for its delay (a second; with none the typing could end before this read), then is the last message.
        assertEquals(true, messages.getMessageById("b1", "c1").data!!.isTyping)
        // Up to 3000 polls of 20 ms, about a minute, wait for the typing to end and the message to
        // become the last one.
        repeat(3000) { if (chat.lastMessage == null) delay(20) }
        assertEquals("Hi, I am a bot", chat.lastMessage?.content)
        // A message from the $bot sender marks the chat as attended by a bot.
        assertTrue(chat.isBotAttender)
    }

    @Test
    fun queueDetailsComeFromTheEventOrItsMessage() = runBlocking {
        val nested = Hashtable<String, Any?>().apply { put("current_position", 3); put("average_response_time", 40) }
        // The top-level current_position 2 wins over the nested 3, while average_response_time 40
        // exists only in the nested msg and is taken from there.
        val params = Hashtable<String, Any?>().apply { put("msg", nested); put("current_position", 2) }
        handler.onForwardSupport("c1", params, Message(null, null, "c1", Message.Type.InfoMessage, Message.Status.Sent, "i1", serverTime = 3000L))
        assertEquals(2L, chat.queuePosition)
        assertEquals(40L, chat.averageResponseTime)
        // The chat's last message time comes from the message's serverTime, 3000.
        assertEquals(3000L, chat.lastmsgtime)
    }

    @Test
    fun transferSetsTheNewAttenderThroughTheChatsProvider() = runBlocking {
        val operator = Hashtable<String, Any>().apply { put("lsuid", "op2"); put("dname", "Bea") }
        handler.onConversationTransferred(Hashtable<String, Any>().apply {
            // attender_callenabled arrives as the string "true" and is read as a Boolean.
            put("chid", "c1"); put("opruser", operator); put("attender_callenabled", "true")
        })
        assertEquals("op2", chat.attenderid)
        assertEquals("Bea", chat.attenderName)
        assertTrue(chat.isCallEnabledForAttender)
        // A later join sets the attender's call flag back to false.
        handler.onChatJoined(Hashtable<String, Any>().apply { put("chid", "c1") })
        assertEquals(false, chat.isCallEnabledForAttender)
    }

    @Test
    fun deletedMessageIsMarkedAndNotifiedOnce() = runBlocking {
        text("m2", "1000")
        val event = Hashtable<String, Any?>().apply {
            // The delete time arrives as an Int, 5000, and is stored as 5000L, which also becomes
            // the chat's last message time.
            put("chid", "c1"); put("msguid", "m2"); put("msgid", "m2"); put("time", 5000); put("isdeleted", true)
        }
        handler.handleMessageDeleted(event)
        // Even when the deletion is handled twice, only one deletion notice is added.
        handler.handleMessageDeleted(event)
        val stored = messages.getMessageById("m2", "c1").data!!
        assertEquals(true, stored.isDeleted)
        assertEquals(5000L, stored.time.deletedTime)
        assertEquals(5000L, chat.lastmsgtime)
        assertEquals(1, CursorUtility.getPushNotifications().drop(earlier).count { it.message == "This message has been deleted" })
    }
}
