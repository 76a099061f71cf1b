/*
 * Drives the floating launcher's touch listener with synthetic motion events after a full module
 * start against a local server. setUp registers an app, clears saved chats, starts the module and
 * waits for it to finish, then opens a plain activity so the launcher is added to it. A long press
 * is awaited by polling the listener's private long-press job, and snaps and fades are finished by
 * advancing the main looper. Tests then check the container's margins, the saved position and the
 * dismiss state, and tearDown resets that state and the connection.
 */
package com.zoho.livechat.android

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.salesiqembed.ZohoSalesIQ
import com.zoho.salesiqembed.android.tracking.UTSAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import preferences.AppPreferences2
import stubs.LiveChatStub
import java.time.Duration

/** The launcher button's touch handling: tap opens the chat, a long-press drag snaps to a side, a drop on the target dismisses it. */
@RunWith(RobolectricTestRunner::class)
class LiveChatLauncherDragTest {
    private val server = LiveChatStub()
    private lateinit var screen: Activity
    private lateinit var fab: View
    /**
     * Event time for the synthetic events; it rises by one per event so the listener sees them in
     * order.
     */
    private var time = 0L

    @Before
    fun setUp() {
        server.registerApp("app-1", "key-1", mapOf("embed_allowed" to true, "app_enabled" to true), listOf("Sales"))
        // Cleared so that the await below waits for this test's start and not one from an earlier
        // test.
        AppFlags.isInitialized = false
        // No conversations left by an earlier test.
        com.zoho.livechat.android.provider.CursorUtility.getChats().forEach { com.zoho.livechat.android.provider.CursorUtility.removeChat(it.chid) }
        LiveChatStartTest.start(RuntimeEnvironment.getApplication(), server, "key-1")
        LiveChatStartTest.await { AppFlags.isInitialized }
        screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The launcher can be found only after the main looper has run the work posted while the
        // activity was set up.
        fab = screen.findViewById(R.id.siq_fab)!!
    }

    @After
    fun tearDown() {
        // The dismiss flag is global; left set, later tests would open screens with no launcher.
        AppFlags.launcherDismissState.isDismissed = false
        UTSAdapter.disconnect()
        server.close()
    }

    private fun touch(action: Int, x: Float, y: Float) {
        // Down time 0 and a rising event time; the event goes straight to the recorded touch
        // listener, not through view dispatch.
        val event = MotionEvent.obtain(0, time++, action, x, y, 0)
        shadowOf(fab).onTouchListener.onTouch(fab, event)
    }

    /** DOWN, then waits for the long press that starts the drag. */
    private fun longPress(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        val listener = shadowOf(fab).onTouchListener
        // The job is private, so it is read by reflection; the loop checks it every 20 ms for up
        // to 60 seconds, then idles the main looper.
        val job = listener.javaClass.getDeclaredField("longPressJob").apply { isAccessible = true }
        val end = System.currentTimeMillis() + 60000
        while ((job.get(listener) as kotlinx.coroutines.Job?)?.isCompleted != true && System.currentTimeMillis() < end) Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Position margins are set on the button's parent container, not on the button.
     */
    private fun container() = fab.parent as View

    @Test
    fun tapOpensTheChat() {
        touch(MotionEvent.ACTION_DOWN, 300f, 400f)
        touch(MotionEvent.ACTION_UP, 300f, 400f)
        // A down and up at one point with no long press counts as a tap and starts the chat
        // screen.
        assertEquals(ChatActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun droppedOnTheLeftHalfSnapsToTheLeftEdgeAndIsRemembered() {
        val width = LauncherUtil.screenWidth
        // The press starts 20 px from the right edge and the drop is at x 30, which is in the left
        // half.
        longPress(width - 20f, 400f)
        touch(MotionEvent.ACTION_MOVE, 30f, 300f)
        // Dragged 100 px up: the launcher follows the pointer before the release.
        val start = (container().layoutParams as FrameLayout.LayoutParams).bottomMargin
        touch(MotionEvent.ACTION_UP, 30f, 300f)
        // Half a second lets the snap to the edge finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val lp = container().layoutParams as FrameLayout.LayoutParams
        // On the left edge the end margin is the screen width less the container width, and the
        // height is kept.
        assertEquals(width - container().measuredWidth, lp.marginEnd)
        assertEquals(start, lp.bottomMargin)
        val saved = AppPreferences2.getPreferences()
        // The defaults true and -1 make a missing saved value fail these checks.
        assertFalse(saved.getBoolean("launcher_is_right", true))
        assertEquals(start, saved.getInt("launcher_y", -1))

        // The next screen's launcher opens where this one was left.
        val next = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val nextLp = (next.findViewById<View>(R.id.siq_fab).parent as View).layoutParams as FrameLayout.LayoutParams
        assertEquals(start, nextLp.bottomMargin)
        // An end margin over half the width puts the new launcher on the left side.
        assertTrue(nextLp.marginEnd > width / 2)
    }

    @Test
    fun droppedOnTheDismissTargetTheLauncherGoes() {
        // Drag to dismiss is enabled first; idling the looper adds the target view that is checked
        // next.
        ZohoSalesIQ.Launcher.enableDragToDismiss(true)
        ShadowLooper.idleMainLooper()
        val target = screen.findViewById<View>(R.id.siq_drag_to_dismiss_background_view)
        assertNotNull(target)
        val density = screen.resources.displayMetrics.density
        val startX = LauncherUtil.screenWidth - 20f
        val startY = 400f
        longPress(startX, startY)
        // Moves the launcher to the bottom centre: x (from the end edge) near half the width, y near 0.
        val margin = (16 * density).toInt()
        val toX = startX - (LauncherUtil.screenWidth / 2 - 28 * density - margin)
        val toY = startY + margin
        touch(MotionEvent.ACTION_MOVE, toX, toY)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Hovering over the target shows the prompt text before the release.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.drag_here_to_dismiss_text_view).visibility)
        touch(MotionEvent.ACTION_UP, toX, toY)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Dropping on the target sets the global dismissed flag and removes the button, and a
        // screen opened afterwards gets no launcher.
        assertTrue(AppFlags.launcherDismissState.isDismissed)
        assertNull(screen.findViewById(R.id.siq_fab))
        val next = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNull(next.findViewById(R.id.siq_fab))
    }
}
