/*
 * Exercises the chat screen under Robolectric against a LiveChatStub server. setUp starts the
 * module with a visitor through LiveChatStartTest.startWithVisitor, stores chat c1 linked to
 * conv1, and serves a one-message page at that conversation's messages path. open builds
 * ChatActivity for c1 and waits until the message list has rows. row lays the RecyclerView out at
 * a fixed size so its view holders can be inspected. The tests check what the list shows, the
 * order and status of sent messages, the requests the server receives, and how a fragment stacked
 * over the chat hides it; tearDown waits for pending sends before closing the screen and the
 * server.
 */
package com.zoho.livechat.android.modules.messages

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appmanager.ApplicationSupplier
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.ui.sendScreenshot
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.ui.activities.ChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import preferences.AppPreferences
import stubs.LiveChatStub
import com.zoho.livechat.android.LiveChatStartTest

/** The chat screen (ChatActivity with ChatFragment) over the messages module, against the live-chat stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * Built in setUp because page embeds the value startWithVisitor returns for this server.
     */
    private lateinit var server: LiveChatStub
    private lateinit var page: String
    /**
     * Kept so tearDown can close the screen a test opened; it stays null if a test never calls
     * open.
     */
    private var screen: ActivityController<ChatActivity>? = null

    @Before
    fun setUp() {
        server = LiveChatStub()
        // Clears the repository singleton so this test does not reuse one built against an earlier
        // test's server.
        MessagesRepository.instance = null
        page = "/api/v1/${LiveChatStartTest.startWithVisitor(server, mapOf())}/conversations/conv1/messages"
        // Chat c1 carries visitorid conv1, the same conv1 that appears in page, so the screen's
        // requests for c1 reach the page served below.
        CursorUtility.syncConversation(SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply { convID = "ack1"; visitorid = "conv1" })
        // One operator message, m1, at time 10; later visitor messages come after it, so in the
        // first test rows 1 to 4 are the typed ones.
        server.putFile(page, """{"data":[{"id":"m1","time":10,"message":"How can I help?","sender":"op1"}]}""".toByteArray())
    }

    @After
    fun tearDown() {
        // A send still running on the main thread would keep the module's message lock from the next test.
        await { com.zoho.livechat.android.utils.AppFlags.messageJobs.values.all { it.isCompleted } }
        screen?.close()
        // Cleared so no later test sees this test's activity as current.
        ApplicationSupplier.currentActivity = null
        server.close()
    }

    private fun await(check: () -> Boolean) {
        // Drains the main looper before each check, up to 2400 tries 25 ms apart. On timeout, the
        // error lists every request's method and path to show how far the exchange got.
        repeat(2400) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(25) }
        throw AssertionError("timed out; requests: ${server.requests.map { it.method + " " + it.path }}")
    }

    /** Opens the chat screen for chat c1 and waits for the synced page to show. */
    private fun open(): Pair<ChatActivity, RecyclerView> {
        // setup() takes the activity through create, start and resume, and the controller is saved
        // in screen for tearDown.
        val activity = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("chid", "c1")).setup().also { screen = it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.siq_chat_messages)!!
        await { list.adapter!!.itemCount > 0 }
        return activity to list
    }

    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out at a fixed 800 × 2000 binds view holders for the visible
        // positions before the lookup; a position with no bound holder makes the !! throw.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theChatShowsItsSyncedMessagesAndWhatTheVisitorTypesAtOnceAndSendsItInOrder() {
        val (activity, list) = open()
        // The first load asks for the page with direction=bottom in its query string.
        assertTrue(server.requests.any { it.method == "GET" && it.path.startsWith("$page?") && it.path.contains("direction=bottom") })
        assertEquals("How can I help?", list.row(0).findViewById<TextView>(R.id.siq_message_text).text.toString())
        // The operator's message shows no status icon.
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.siq_message_status_icon).visibility)

        // Messages sent one right after another (each in its own millisecond) on a slow line: each shows at once as
        // Sending, and they reach the server in the order typed.
        server.hold()
        val texts = listOf("Where is my order?", "Order 42", "Paid by card", "Thanks")
        for (text in texts) {
            // Makes the clock move between sends so no two messages share a millisecond timestamp.
            Thread.sleep(2)
            activity.findViewById<EditText>(R.id.siq_chat_input).setText(text)
            activity.findViewById<View>(R.id.siq_chat_send).performClick()
        }
        // Each send clears the input, so it is empty after the last one.
        assertEquals("", activity.findViewById<EditText>(R.id.siq_chat_input).text.toString())
        // Four typed rows plus m1 make 5 rows, shown while the server is still held.
        await { list.adapter!!.itemCount == 5 }
        assertEquals("Thanks", list.row(4).findViewById<TextView>(R.id.siq_message_text).text.toString())
        assertEquals("Sending", list.row(4).findViewById<View>(R.id.siq_message_status_icon).contentDescription)
        server.release()
        // Lists the message field of each POST to the page path in the order the server received
        // them.
        val sent = { server.requests.filter { it.method == "POST" && it.path == page }.map { org.json.JSONObject(it.body).getString("message") } }
        await { sent().size == 4 }
        assertEquals(texts, sent())
        // After release, the first typed row (position 1) turns Sent.
        await { list.adapter!!.itemCount == 5 && list.row(1).findViewById<View>(R.id.siq_message_status_icon).contentDescription == "Sent" }
        assertEquals("Where is my order?", list.row(1).findViewById<TextView>(R.id.siq_message_text).text.toString())
        // Nothing typed sends nothing.
        val posts = server.requests.count { it.method == "POST" }
        // With the input empty, the POST count taken just before must not change.
        activity.findViewById<View>(R.id.siq_chat_send).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(posts, server.requests.count { it.method == "POST" })
    }

    @Test
    fun aScreenStackedOverTheChatHidesItAndAScreenshotGoesToTheChat() {
        val (activity, list) = open()
        // Set so code that works on the current activity finds this chat screen.
        ApplicationSupplier.currentActivity = activity
        val toolbar = activity.toolbar!!
        // Adds x_2 into the chat's fragment container with a back stack entry, so popBackStack
        // below returns to the chat.
        activity.supportFragmentManager.beginTransaction().add(R.id.siq_fragment_container_view, androidx.fragment.app.x_2())
            .addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
        assertFalse(AppPreferences.getInstance().isChatVisible)
        // While covered, the toolbar height is 0; once back, it is WRAP_CONTENT again.
        assertEquals(0, toolbar.layoutParams.height)
        // Back on the chat: shown again, and the operator's last message is read on the server.
        activity.supportFragmentManager.popBackStack()
        ShadowLooper.idleMainLooper()
        assertTrue(AppPreferences.getInstance().isChatVisible)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, toolbar.layoutParams.height)
        // The read mark is a PUT to m1's path ending in /read.
        await { server.requests.any { it.method == "PUT" && it.path == "$page/m1/read" } }

        // A 512-byte temp file, every byte 7, gives the upload its content.
        val shot = java.io.File.createTempFile("screenshot_", ".jpg").apply { writeBytes(ByteArray(512) { 7 }) }
        // sendScreenshot suspends, hence runBlocking; the name passed here is what the upload's
        // multipart filename must carry.
        runBlocking { sendScreenshot("screenshot_1700000000000.jpg", shot, 1700000000000) }
        await { server.requests.any { it.method == "POST" && it.body.contains("filename=\"screenshot_1700000000000.jpg\"") } }
        // m1 plus the screenshot make 2 rows, and the screenshot's row shows its file name.
        await { list.adapter!!.itemCount == 2 }
        assertEquals("screenshot_1700000000000.jpg", list.row(1).findViewById<TextView>(R.id.siq_message_text).text.toString())
    }
}
