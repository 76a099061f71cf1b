package com.zoho.livechat.android.modules.conversations

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.WmsConversationsEventsHandler
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onMessageEdited
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.CommonPreferences
import java.util.Hashtable

/** An operator's edit of a sent message, as the socket hands it to the conversations' handler. */
@RunWith(RobolectricTestRunner::class)
class WmsMessageEditedTest {
    private val handler = WmsConversationsEventsHandler()
    private val messages = MessagesLocalDataSource()

    @Before
    fun setUp() {
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication()
        CursorUtility.syncConversation(SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply { convID = "ack1" })
    }

    private fun edit(id: String, text: String, time: String) = Hashtable<String, Any?>().apply {
        put("chid", "c1"); put("msguid", id)
        put("msg", listOf(Hashtable<String, Any?>().apply { put("msg", Hashtable<String, Any?>().apply { put("msg", text); put("time", time) }) }))
    }

    private fun notified(uid: String) = CursorUtility.getPushNotifications().filter { it.messageUid == uid }.map { it.message }

    @Test
    fun editIsStoredAndNotifiedOnlyWhenTheTextChanged() = runBlocking {
        CommonPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putString("visitor_id", "v1").commit()
        handler.onTextMessage("c1", "op1", "{\"name\":\"Ann\"}", "1777", "Hello", "1777", "e1", "", null, "{}", null, "",
            Hashtable<String, Any?>().apply { put("msgid", "e1") })
        handler.onMessageEdited(edit("e1", "Hello <b>again</b>", "4000"))
        val stored = messages.getMessageById("e1", "c1").data!!
        assertEquals("Hello <b>again</b>", stored.message)
        assertEquals(true, stored.isEdited)
        assertEquals(4000L, stored.time.editedTime)
        assertEquals(listOf("Hello", "Hello again"), notified("e1"))
        // The same text again is stored but not notified; an unknown message changes nothing.
        handler.onMessageEdited(edit("e1", "Hello <b>again</b>", "5000"))
        handler.onMessageEdited(edit("e9", "Other", "6000"))
        assertEquals(5000L, messages.getMessageById("e1", "c1").data!!.time.editedTime)
        assertEquals(null, messages.getMessageById("e9", "c1").data)
        assertEquals(listOf("Hello", "Hello again"), notified("e1"))
    }

    @Test
    fun withoutAVisitorIdTheEditIsOnlyNotified() = runBlocking {
        CommonPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove("visitor_id").commit()
        handler.onTextMessage("c1", "op1", "{\"name\":\"Ann\"}", "1888", "Hi", "1888", "e2", "", null, "{}", null, "",
            Hashtable<String, Any?>().apply { put("msgid", "e2") })
        handler.onMessageEdited(edit("e2", "Hi there", "4000"))
        assertEquals("Hi", messages.getMessageById("e2", "c1").data!!.message)
        assertEquals(listOf("Hi", "Hi there"), notified("e2"))
    }
}
