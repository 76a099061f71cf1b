/*
 * Runs the live-chat module end to end under Robolectric and checks what frames pushed over its
 * socket change. setUp points the default TLS context at PexServerStub's client context and
 * registers an app on LiveChatStub whose wms_server is that server's port. It then starts
 * MobilistenInitProvider, waits until ConnectionManager reports a connection, and replaces every
 * stored chat with a single chat "c1". Each test pushes JSON frames with wms.push and polls with
 * await until stored message rows, the chat object or views on opened screens show the change.
 * tearDown closes screens before disconnecting and restores the earlier TLS context.
 */
package com.zoho.livechat.android.modules.conversations

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import org.json.JSONObject
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.WmsConversationsEventsHandler
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.AppFlags
import connection.ConnectionManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import mappers.toMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.LiveChatStub
import stubs.PexServerStub
import javax.net.ssl.SSLContext

/** The module's start opens the live-chat socket; frames the stand-in sends change the chat and its messages. */
@RunWith(RobolectricTestRunner::class)
class WmsSocketTest {
    /**
     * Answers the module's start-up calls and, in some tests, records the requests it gets and
     * relays them to the socket server.
     */
    private lateinit var server: LiveChatStub
    /**
     * Socket server the module connects to: queries holds the connection queries it received, and
     * push sends one frame to the client.
     */
    private lateinit var wms: PexServerStub
    /**
     * Default SSLContext from before setUp replaced it; tearDown restores it.
     */
    private lateinit var previousTls: SSLContext
    /**
     * The chat "c1" synced in setUp; tests read fields of this very object after pushing frames,
     * so they expect the handlers to update the synced instance in place.
     */
    private lateinit var chat: SalesIQChat
    /**
     * Reads message rows straight from local storage, independent of any screen.
     */
    private val messages = MessagesLocalDataSource()
    private val screens = mutableListOf<ActivityController<*>>()

    /** Puts up a screen, ended after the test (a resumed conversations list keeps its receiver in the process-wide broadcasts). */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /**
     * Polls up to 2400 rounds of 25 ms, idling the main looper each round so work posted by socket
     * handlers runs; the condition is checked once more after the loop, and assertTrue fails the
     * test if it is still false.
     */
    private fun await(condition: () -> Boolean) {
        for (i in 0 until 2400) {
            if (condition()) break
            // Without this, callbacks posted to the main thread would never run, because
            // Robolectric's main looper advances only when idled.
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /**
     * Returns null while message id is not yet stored in chat c1, which is what the awaits that
     * wait for arrival test for.
     */
    private fun stored(id: String): MessageEntity? = runBlocking { messages.getMessageById(id, "c1").data }

    /**
     * Builds an mtype 2 frame for chat c1 with msgid and msguid both set to id; dname is JSON
     * inside a JSON string, so its quotes are escaped twice, and extra is pasted in raw, so it
     * must start with a comma, as in ",\"meta\":{...}".
     */
    private fun text(sender: String, id: String, text: String, extra: String = "", time: Long = 1500) = wms.push(
        "{\"mtype\":2,\"msg\":{\"ctype\":\"${ConnectionManager.CHAT_TYPE}\",\"chid\":\"c1\",\"sender\":\"$sender\"," +
            "\"dname\":\"{\\\"name\\\":\\\"Ann\\\"}\",\"msg\":\"$text\",\"msgid\":\"$id\",\"msguid\":\"$id\",\"time\":$time$extra}}")

    /**
     * Wraps body in an mtype 16 frame for chat c1; body is a list of JSON fields without the outer
     * braces.
     */
    private fun event(body: String) = wms.push("{\"mtype\":16,\"msg\":{\"chid\":\"c1\",$body}}")

    /**
     * Builds an info_message event whose mode defaults to the module upper-cased, e.g. "end" gives
     * "END"; every info message names operator op5 "Cal", which later assertions expect as the
     * attender.
     */
    private fun info(module: String, id: String, time: Long, mode: String = module.uppercase(), extra: String = "") = event(
        "\"type\":\"info_message\",\"module\":\"$module\",\"msgid\":\"$id\",\"time\":$time$extra," +
            "\"msg\":{\"mode\":\"$mode\",\"opruser\":{\"id\":\"op5\",\"name\":\"Cal\"}}")

    @Before
    fun setUp() {
        // The socket server must exist before registration, because its port goes into wms_server.
        wms = PexServerStub()
        previousTls = SSLContext.getDefault()
        // Set before the provider starts, so the module's socket connects using the socket
        // server's client context.
        SSLContext.setDefault(wms.clientContext())
        server = LiveChatStub()
        server.registerApp("app-1", "key-1", mapOf("embed_allowed" to true, "app_enabled" to true,
            "supported_version" to true, "wms_server" to "127.0.0.1:${wms.port()}"), listOf("Sales"))
        // The module initialises once per process; clearing this flag and the two singletons below
        // makes each test start it afresh.
        AppFlags.isInitialized = false
        WmsConversationsEventsHandler.instance = null
        com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository.instance = null
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString("app_key", "app-1").putString("access_key", "key-1").putString("server_url", server.baseUrl()).apply()
        // Starting the provider reads the preferences just written and connects to the socket
        // server.
        Robolectric.setupContentProvider(MobilistenInitProvider::class.java)
        await { ConnectionManager.isConnected() }
        // Removes chats left over from earlier tests so "c1" is the only stored chat.
        CursorUtility.getChats().forEach { CursorUtility.removeChat(it.chid) }
        // Status 2 and convID "ack1" are the chat's starting state for every test.
        chat = SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply { convID = "ack1" }
        CursorUtility.syncConversation(chat)
    }

    @After
    fun tearDown() {
        // Screens are closed first; a resumed conversations list would otherwise keep receiving
        // broadcasts while the connection goes down.
        screens.forEach { it.close() }
        ConnectionManager.disconnect()
        wms.close()
        server.close()
        SSLContext.setDefault(previousTls)
    }

    /**
     * Also checks that the connection query carried the app key; an operator text frame with the
     * default time 1500 is expected to be stored, become the last message and raise unread from 0
     * to 1.
     */
    @Test
    fun aTextMessageFromTheSocketIsStoredAndMovesTheChat() {
        assertTrue(wms.queries[0].contains("app_key=app-1"))
        text("op1", "m1", "Hello")
        await { stored("m1") != null }
        assertEquals("Hello", stored("m1")!!.message)
        await { chat.lastMessage?.content == "Hello" }
        assertEquals(1, chat.unreadCount)
        assertEquals(1500L, chat.lastmsgtime)
        // The operator read it: the message row is marked read.
        wms.push("{\"mtype\":16,\"msg\":{\"type\":\"message_read\",\"msg\":{\"chid\":\"c1\",\"msguid\":\"m1\"}}}")
        await { stored("m1")!!.readStatus == true }
    }

    /**
     * relayTo makes the server send the visitor's posted message back over the socket, so its
     * status can be followed from sent to read to deleted.
     */
    @Test
    fun theVisitorsMessageComesBackOverTheSocketAsSentIsReadThenShowsAsDeleted() {
        server.relayTo(wms)
        val app = RuntimeEnvironment.getApplication()
        // Starts a new chat through the repository, so its chid is not "c1".
        val started = runBlocking { ConversationsRepository.getInstance(app).startChat("Ann", null, null, null, null, "Hi") }.data!!
        val screen = open(ChatActivity::class.java, Intent().putExtra("chid", started.chid))
        screen.findViewById<EditText>(R.id.siq_chat_input).setText("Where is my order?")
        screen.findViewById<View>(R.id.siq_chat_send).performClick()
        // The message id is not known until the send reaches the server; it is read from the body
        // of the last /messages request.
        await { server.requests.any { it.path.endsWith("/messages") } }
        val id = JSONObject(server.requests.last { it.path.endsWith("/messages") }.body).getString("message_id")
        val list = screen.findViewById<RecyclerView>(R.id.siq_chat_messages)
        // Measures and lays out the list at 800 by 2000 so that a view holder exists at adapter
        // position 0; called again on each poll because the row's view may be rebound.
        fun row(): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 2000)
            return list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        // The server relays it from the visitor's WMS id: sent, and still the visitor's own (its status shows).
        await { runBlocking { messages.getMessageById(id, started.chid!!).data }?.status == Message.Status.Sent.ordinal }
        wms.push("{\"mtype\":16,\"msg\":{\"type\":\"message_read\",\"msg\":{\"chid\":\"${started.chid}\",\"msguid\":\"$id\"}}}")
        // Requiring a single item makes row 0 the visitor's message; "Read" as the status icon's
        // description is the expected result of the read frame.
        await { list.adapter!!.itemCount == 1 && row().findViewById<View>(R.id.siq_message_status_icon).contentDescription == "Read" }
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.siq_message_status_icon).visibility)
        // Here chid, isdeleted and time sit at the top level of msg, and time and isdeleted are
        // strings.
        wms.push("{\"mtype\":16,\"msg\":{\"type\":\"message_deleted\",\"chid\":\"${started.chid}\",\"msguid\":\"$id\",\"msgid\":\"$id\",\"isdeleted\":\"true\",\"time\":\"2000\"}}")
        await { row().findViewById<TextView>(R.id.siq_message_text).text.toString() == "This message has been deleted" }
        assertEquals(0xFF9AA0A6.toInt(), row().findViewById<TextView>(R.id.siq_message_text).currentTextColor)
        // The test returns only after every job in AppFlags.messageJobs has completed.
        await { AppFlags.messageJobs.values.all { it.isCompleted } }
    }

    /**
     * use closes the chat screen at the end of its block, so m1 arrives while the chat is shown
     * and m2 after it was left.
     */
    @Test
    fun anOperatorsReplyAfterTheChatScreenWasLeftIsCountedAndNotifiedTillTheChatIsReadAgain() {
        Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("chid", "c1")).setup().use {
            text("op1", "m1", "Hello", time = 1601)
            await { chat.lastMessage?.content == "Hello" }
            // While the chat screen is open the reply is not counted as unread.
            assertEquals(0, chat.unreadCount)
        }
        text("op1", "m2", "Still there?", time = 1602)
        await { chat.lastMessage?.content == "Still there?" }
        assertEquals(1, chat.unreadCount)
        // The time range 1601..1602 keeps only this test's two messages; only the second one, sent
        // after the screen closed, is expected as a stored push notification.
        assertEquals(listOf("Still there?"), CursorUtility.getPushNotifications().filter { it.chatId == "c1" && it.time in 1601..1602 }.map { it.message })
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        assertEquals(1, notifications.size())
        // Read again: while the chat is shown it has no unread count and no notification.
        open(ChatActivity::class.java, Intent().putExtra("chid", "c1"))
        assertEquals(0, chat.unreadCount)
        assertEquals(0, notifications.size())
    }

    /** The first row of the conversations list on [screen], laid out. */
    private fun listRow(screen: SalesIQActivity = open(SalesIQActivity::class.java)): View {
        // With the default argument every call opens and registers a new SalesIQActivity; pass the
        // same screen to poll one list.
        val list = screen.findViewById<RecyclerView>(R.id.siq_conversation_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        // Child 0 of the laid-out list is the first row, the only chat here.
        return list.getChildAt(0)
    }

    @Test
    fun anInfoMessageReadsAsTextInTheChatAndTheConversationList() {
        // The list subtext and the chat row are both expected to read the operator's name from
        // opruser plus the accept_transfer wording.
        info("accept_transfer", "i1", 2000)
        await { chat.lastMessage?.id == "i1" }
        assertEquals("Cal accepted the transfer", listRow().findViewById<TextView>(R.id.siq_conversation_subtext).text.toString())
        val list = open(ChatActivity::class.java, Intent().putExtra("chid", "c1")).findViewById<RecyclerView>(R.id.siq_chat_messages)
        // The chat screen loads its messages asynchronously, so the single row is awaited before
        // layout.
        await { list.adapter!!.itemCount == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        assertEquals("Cal accepted the transfer", list.getChildAt(0).findViewById<TextView>(R.id.siq_message_text).text.toString())
    }

    @Test
    fun aDeletedLastMessageShowsAsDeletedInTheOpenConversationList() {
        // One screen stays open for the whole test, so its list must refresh on its own when the
        // frames arrive.
        val screen = open(SalesIQActivity::class.java)
        val lastMessage = { listRow(screen).findViewById<TextView>(R.id.siq_conversation_subtext).text.toString() }
        text("op1", "m1", "Hello")
        await { lastMessage() == "Hello" }
        // Built with event, so chid sits beside the other fields, as in the bot test's deletion
        // frame.
        event("\"type\":\"message_deleted\",\"msguid\":\"m1\",\"msgid\":\"m1\",\"isdeleted\":\"true\",\"time\":\"2000\"")
        await { lastMessage() == "This message has been deleted" }
    }

    @Test
    fun botMessagesAndConversationEventsGoToTheirHandlers() {
        // "\$bot" is escaped so Kotlin does not treat $bot as a template; typing_delay 0 is passed
        // in the message's meta.
        text("\$bot", "b1", "Hi, I am a bot", ",\"meta\":{\"typing_delay\":0}")
        await { chat.lastMessage?.content == "Hi, I am a bot" }
        assertTrue(chat.isBotAttender)
        // Its typing ended before it became the last message.
        assertEquals(null, stored("b1")!!.isTyping)
        // Only the transfer that follows is awaited; checking the deletion afterward expects
        // frames to be handled in the order they were pushed.
        wms.push("{\"mtype\":16,\"msg\":{\"type\":\"message_deleted\",\"chid\":\"c1\",\"msguid\":\"b1\",\"msgid\":\"b1\"," +
            "\"isdeleted\":\"true\",\"time\":\"2000\"}}")
        wms.push("{\"mtype\":16,\"msg\":{\"type\":\"chat_transferred\",\"chid\":\"c1\",\"opruser\":{\"lsuid\":\"op2\",\"dname\":\"Bea\"}}}")
        await { chat.attenderName == "Bea" }
        assertEquals(true, stored("b1")!!.isDeleted)
        assertEquals("op2", chat.attenderid)
    }

    /**
     * The chat starts with attender op1 and queue position 3, so the missed frame's clearing of
     * both is visible.
     */
    @Test
    fun aMissedChatLosesItsOperatorAndQueueAndTheListSaysSo() {
        val started = runBlocking { ConversationsRepository.getInstance(RuntimeEnvironment.getApplication()).startChat("Ann", null, null, null, null, "Hi") }.data!!
        started.setAttender("op1", "Ann", false)
        started.queuePosition = 3
        wms.push("{\"mtype\":16,\"msg\":{\"chid\":\"${started.chid}\",\"type\":\"chat_missed\"}}")
        // missedTime is set by the handler; once it is positive the other changes below are
        // expected to be done.
        await { started.missedTime > 0 }
        // Status 3, an empty attender id and a queue position of -1 are the expected missed state.
        assertEquals(3, started.status)
        assertEquals("", started.attenderid)
        assertEquals(-1L, started.queuePosition)
        // Started by the visitor before it was missed (not an offline message).
        assertEquals("Missed chat", listRow().findViewById<TextView>(R.id.siq_conversation_subtext).text.toString())
    }

    @Test
    fun infoMessagesChangeTheConversationByTheirModule() {
        // The unread count after the first text is the baseline; each info message below is
        // expected to add one to it.
        text("op1", "m1", "Hello")
        await { chat.lastMessage?.content == "Hello" }
        val unread = chat.unreadCount
        // accept_transfer sets the attender from opruser and the attender email from the extra
        // attenderemail field.
        info("accept_transfer", "i1", 2000, extra = ",\"attenderemail\":\"cal@shop.test\"")
        // Each step awaits the last of its handler's changes it checks (the handler makes them one by one on its own thread).
        await { chat.attenderName == "Cal" }
        assertEquals("cal@shop.test", chat.attenderEmail)
        assertEquals(unread + 1, chat.unreadCount)
        // The info payload is stored with the message; earlier messages are marked for a sync.
        assertEquals("op5", stored("i1")!!.toMessage(Gson()).infoMessage!!.operationUser!!.id)
        assertEquals(true, stored("m1")!!.isNonSyncTime)
        // A monitor joining leaves the attender; the operator leaving only counts the message.
        chat.setAttender("op1", "Ann", false)
        // Module "join" with mode CHATMONITOR_JOIN counts as a message but must leave the attender
        // Ann set just above.
        info("join", "i2", 2500, mode = "CHATMONITOR_JOIN")
        info("leave", "i3", 2600)
        // i1, i2 and i3 each add one, so unread reaches the baseline plus 3 once i3 is handled.
        await { stored("i3") != null && chat.unreadCount == unread + 3 }
        assertEquals("Ann", chat.attenderName)
        info("end", "i4", 3000)
        // "end" sets chatEndTime from the frame's time, 3000, and status 4.
        await { chat.chatEndTime == 3000L }
        assertEquals(4, chat.status)
        // Reopened: the message is stored by the reopen, which attends the chat again.
        info("reopen", "i5", 4000)
        // After the reopen the attender is again op5's name and status is back to 2.
        await { chat.attenderName == "Cal" }
        assertEquals(2, chat.status)
        assertTrue(stored("i5") != null)
        // An unknown module is stored and changes nothing else.
        info("nonsense", "i6", 5000)
        await { stored("i6") != null }
        // Status stays 2 from the reopen, so the unknown module changed nothing but storage.
        assertEquals(2, chat.status)
    }
}
