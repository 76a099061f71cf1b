package com.zoho.livechat.android.modules.conversations

import android.content.Context
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.WmsConversationsEventsHandler
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.AppFlags
import connection.ConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.LiveChatStub
import stubs.PexServerStub
import javax.net.ssl.SSLContext

/** The module's start opens the live-chat socket; frames the stand-in sends change the chat and its messages. */
@RunWith(RobolectricTestRunner::class)
class WmsSocketTest {
    private lateinit var server: LiveChatStub
    private lateinit var wms: PexServerStub
    private lateinit var previousTls: SSLContext
    private lateinit var chat: SalesIQChat
    private val messages = MessagesLocalDataSource()

    private fun await(condition: () -> Boolean) {
        for (i in 0 until 400) {
            if (condition()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    private fun stored(id: String): MessageEntity? = runBlocking { messages.getMessageById(id, "c1").data }

    private fun text(sender: String, id: String, text: String, extra: String = "") = wms.push(
        "{\"mtype\":2,\"msg\":{\"ctype\":\"${ConnectionManager.CHAT_TYPE}\",\"chid\":\"c1\",\"sender\":\"$sender\"," +
            "\"dname\":\"{\\\"name\\\":\\\"Ann\\\"}\",\"msg\":\"$text\",\"msgid\":\"$id\",\"msguid\":\"$id\",\"time\":1500$extra}}")

    @Before
    fun setUp() {
        wms = PexServerStub()
        previousTls = SSLContext.getDefault()
        SSLContext.setDefault(wms.clientContext())
        server = LiveChatStub()
        server.registerApp("app-1", "key-1", mapOf("embed_allowed" to true, "app_enabled" to true,
            "supported_version" to true, "wms_server" to "127.0.0.1:${wms.port()}"), listOf("Sales"))
        AppFlags.isInitialized = false
        WmsConversationsEventsHandler.instance = null
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString("app_key", "app-1").putString("access_key", "key-1").putString("server_url", server.baseUrl()).apply()
        Robolectric.setupContentProvider(MobilistenInitProvider::class.java)
        await { ConnectionManager.isConnected() }
        chat = SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply { convID = "ack1" }
        CursorUtility.syncConversation(chat)
    }

    @After
    fun tearDown() {
        ConnectionManager.disconnect()
        wms.close()
        server.close()
        SSLContext.setDefault(previousTls)
    }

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

    @Test
    fun botMessagesAndConversationEventsGoToTheirHandlers() {
        text("\$bot", "b1", "Hi, I am a bot", ",\"meta\":{\"typing_delay\":0}")
        await { chat.lastMessage?.content == "Hi, I am a bot" }
        assertTrue(chat.isBotAttender)
        wms.push("{\"mtype\":16,\"msg\":{\"type\":\"message_deleted\",\"chid\":\"c1\",\"msguid\":\"b1\",\"msgid\":\"b1\"," +
            "\"isdeleted\":\"true\",\"time\":\"2000\"}}")
        wms.push("{\"mtype\":16,\"msg\":{\"type\":\"chat_transferred\",\"chid\":\"c1\",\"opruser\":{\"lsuid\":\"op2\",\"dname\":\"Bea\"}}}")
        await { chat.attenderName == "Bea" }
        assertEquals(true, stored("b1")!!.isDeleted)
        assertEquals("op2", chat.attenderid)
    }
}
