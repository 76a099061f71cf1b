/*
 * Tests the conversations list in two ways: through a full SalesIQActivity that reads chats stored
 * by CursorUtility, and through a bare RecyclerView whose ConversationAdapter is given a list
 * directly. chat() builds chats attended by "Anna", with an unread count and a last text message.
 * setUp removes every stored chat so that a screen shows only the test's own, and every screen
 * built is recorded in screens and closed after the test. Lists are measured and laid out at 800
 * by 2000 by hand, so their rows exist as child views to read and click.
 */
package com.zoho.livechat.android.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.apptics.core.d_2
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import com.zoho.livechat.android.ui.adapters.ConversationAdapter
import com.zoho.livechat.android.ui.fragments.ChatSelectionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import com.zoho.livechat.android.LiveChatStartTest
import stubs.LiveChatStub

/** The conversations list (ConversationsFragment on the module's home screen) and its rows (ConversationAdapter). */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    /** The screens a test puts up, ended after it (a resumed conversations list keeps its receiver process-wide). */
    private val screens = mutableListOf<ActivityController<SalesIQActivity>>()

    @After
    fun tearDown() = screens.forEach { it.close() }

    @Before
    fun setUp() {
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication()
        // Removes every stored chat by its id, so no chat from an earlier test reaches the screen.
        CursorUtility.getChats().forEach { CursorUtility.removeChat(it.chid) }
    }

    /**
     * The sender defaults to "op-1", the same id as the attender set below.
     */
    private fun chat(id: String, status: Int, type: SalesIQChat.Type = SalesIQChat.Type.Chat, unread: Int = 0, sender: String? = "op-1") =
        SalesIQChat(id, type, status, "Question $id").apply {
            unreadCount = unread
            setAttender("op-1", "Anna", false)
            lastMessage = Message(null, null, id, Message.Type.Text, Message.Status.Sent, "m-$id", content = "Hi from $id", sender = sender)
        }

    private fun show(chats: List<SalesIQChat>, listener: ChatSelectionListener? = null): RecyclerView {
        // setup() takes the activity to resumed, and its controller is kept so that tearDown can
        // close it.
        val activity = Robolectric.buildActivity(SalesIQActivity::class.java).setup().also { screens += it }.get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // The listener is passed in as the adapter's fragment, which a row tap reports to.
        list.adapter = ConversationAdapter().apply { this.chats = chats; fragment = listener }
        activity.setContentView(list)
        // Without a measure and layout pass the RecyclerView makes no child rows for getChildAt to
        // find.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        return list
    }

    private fun screen(extras: Intent? = null): SalesIQActivity {
        // The given intent becomes the activity's launch intent.
        val activity = Robolectric.buildActivity(SalesIQActivity::class.java, extras).setup().also { screens += it }.get()
        // Runs the work posted on the main looper, so the list is filled before the test reads it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun theListShowsTheStoredConversationsAndATapOpensOneInTheChatScreen() {
        // c1 has time 100 and c2 has time 200, so c2 comes first.
        CursorUtility.syncConversation(chat("c1", 2, unread = 3).apply { lastmsgtime = 100 })
        CursorUtility.syncConversation(chat("c2", 2).apply { lastmsgtime = 200 })
        val activity = screen()
        val list = activity.findViewById<RecyclerView>(R.id.siq_conversation_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)

        // Newest first; the older one has 3 unread messages.
        assertEquals(2, list.childCount)
        assertEquals("Hi from c2", list.text(0, R.id.siq_conversation_subtext).text.toString())
        assertEquals("3", list.text(1, R.id.siq_conversation_badge).text.toString())
        // Tapping c1's row starts ChatActivity with the chat id in the "chid" extra.
        list.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals("c1", opened.getStringExtra("chid"))
    }

    @Test
    fun anEmptyStoreShowsTheEmptyStateUntilAChatArrives() {
        // The "chat_id" extra makes the screen start the chat screen for c9 right away.
        val activity = screen(Intent().putExtra("chat_id", "c9"))
        // A chat id handed to the screen opens that chat at once.
        assertEquals("c9", shadowOf(activity).nextStartedActivity.getStringExtra("chid"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.siq_conversation_emptystate).visibility)
        assertEquals("No conversations yet", activity.findViewById<TextView>(R.id.siq_empty_state_text).text.toString())

        CursorUtility.syncConversation(chat("c1", 2, unread = 1))
        // The broadcast makes the screen reload the stored chats, and idling the looper lets that
        // run before the checks.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("receivelivechat"))
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.siq_conversation_emptystate).visibility)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.siq_conversation_view).adapter!!.itemCount)
    }

    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id)

    /**
     * use closes the server at the end of the test.
     */
    @Test
    fun chatRowsShowUnreadCountsAndATapSelectsTheChat() = LiveChatStub().use { server ->
        // The visitor's own messages carry the WMS id the server gave it at the module's start.
        LiveChatStartTest.startWithVisitor(server, mapOf())
        // Used as the sender of c2's last message, so that message counts as the visitor's own.
        val visitor = d_2.I(RuntimeEnvironment.getApplication()).getVisitorWmsId()
        val selected = mutableListOf<SalesIQChat>()
        // missedTime equals chatLastInitiatedTime (50), which makes it the offline-message case.
        val missed = chat("c3", 3).apply { missedTime = 50; chatLastInitiatedTime = 50 }
        val chats = listOf(chat("c1", 2, unread = 3), chat("c2", 2, unread = 2, sender = visitor), missed)
        // The trailing lambda is the selection listener, and it records each chat it is given.
        val list = show(chats) { selected += it }

        // The operator wrote last: the badge counts the unread messages under the operator and the last message.
        assertEquals("Anna", list.text(0, R.id.siq_conversation_title).text.toString())
        assertEquals("Hi from c1", list.text(0, R.id.siq_conversation_subtext).text.toString())
        assertEquals(View.VISIBLE, list.text(0, R.id.siq_conversation_badge).visibility)
        assertEquals("3", list.text(0, R.id.siq_conversation_badge).text.toString())
        // The visitor's own last message leaves no badge.
        assertEquals(View.GONE, list.text(1, R.id.siq_conversation_badge).visibility)
        // A missed chat started when it was missed is an offline message.
        assertEquals("Offline message", list.text(2, R.id.siq_conversation_subtext).text.toString())
        // The missed row's status view is hidden.
        assertEquals(View.GONE, list.text(2, R.id.siq_conversation_status).visibility)

        list.getChildAt(1).performClick()
        // The listener receives the same chat object that was put in the list.
        assertSame(chats[1], selected.single())
    }

    @Test
    fun tappingACallRowShowsItsDetailsAndHidesThePreviousOnes() {
        // An ended call (status 4) and a missed call (status 3).
        val calls = listOf(chat("k1", 4, SalesIQChat.Type.Call), chat("k2", 3, SalesIQChat.Type.Call))
        val list = show(calls)
        // An ended call is titled by its operator; a missed one by the default title.
        assertEquals("Anna", list.text(0, R.id.siq_call_title_content).text.toString())
        assertEquals("Call", list.text(1, R.id.siq_call_title_content).text.toString())
        // Reads the visibility of a row's date-and-time view, which holds the call details.
        val details = { row: Int -> list.getChildAt(row).findViewById<View>(R.id.siq_call_date_and_time).visibility }
        assertEquals(View.GONE, details(0))

        // Tapping a call row shows its details, and tapping another row hides the details of the
        // one before it.
        list.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, details(0))
        list.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, details(1))
        assertEquals(View.GONE, details(0))
    }
}
