/*
 * Checks the launcher's refresh and the attender picture drawn on its button, after starting the
 * module against a local server and opening a plain activity. Each refresh is followed by several
 * looper passes so that its posted work can finish. The picture tests pass a built chat to the
 * image block, then poll until the toggle button holds a custom image. Native graphics mode lets
 * the checks read real pixels from the decoded bitmaps.
 */
package com.zoho.livechat.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.modules.common.ui.setUserImageAndUnreadCountIfNeededBlock
import com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.salesiqembed.android.tracking.UTSAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.LiveChatStub
import java.io.ByteArrayOutputStream

/** The launcher's refresh (kept, rebuilt, or taken away) and the attender's picture on it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveChatLauncherImageTest {
    private val server = LiveChatStub()
    private lateinit var screen: Activity

    @Before
    fun setUp() {
        server.registerApp("app-1", "key-1", mapOf("embed_allowed" to true, "app_enabled" to true), listOf("Sales"))
        AppFlags.isInitialized = false
        LiveChatStartTest.start(RuntimeEnvironment.getApplication(), server, "key-1")
        LiveChatStartTest.await { AppFlags.isInitialized }
        screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        UTSAdapter.disconnect()
        server.close()
    }

    private fun fab() = screen.findViewById<SalesIQFloatingActionButton>(R.id.siq_fab)

    private fun refresh(force: Boolean) {
        LauncherUtil.refreshLauncher(force)
        // Five looper passes with 20 ms pauses give posted and background work time to reach the
        // view tree.
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun refreshKeepsRebuildsOrRemovesTheButton() {
        val first = fab()!!
        refresh(false)
        // Without force the existing button is kept; with force it is replaced by a new one.
        assertSame(first, fab())
        refresh(true)
        assertNotSame(first, fab())
        assertNotNull(fab())
        // A hidden launcher is removed even by an unforced refresh; the flag is global, so it is
        // reset in finally.
        AppFlags.launcherState.hidden = true
        try {
            refresh(false)
            assertNull(fab())
        } finally {
            AppFlags.launcherState.hidden = false
        }
    }

    /**
     * Chat c1, whose attender id and bot flag decide which picture path the image block takes.
     */
    private fun chat(attender: String?, isBot: Boolean) = SalesIQChat("c1", SalesIQChat.Type.Chat, 2, "q").apply {
        attenderid = attender
        setBotAttender(isBot)
    }

    /**
     * Reads the centre pixel, and fails with ClassCastException if the drawable is not a bitmap.
     */
    private fun center(drawable: Any?) = (drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun awaitCustomImage(toggle: MobilistenToggleFAB) {
        // Up to 2400 checks at 25 ms each, about a minute; on timeout it returns quietly and
        // leaves the failure to the asserts.
        repeat(2400) {
            if (toggle.baseFabCustomImageDrawable != null) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
    }

    @Test
    fun attenderPictureIsLoadedOverTheButton() = runBlocking {
        // An 8 by 8 red PNG is stored where the bot's picture is fetched from, so a red centre
        // proves the server image was used.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.putFile("/images/bots/bot1", png.toByteArray())
        val launcher = LauncherUtil.getCurrentLauncher()!!
        val toggle = launcher.binding!!.launcherFab
        setUserImageAndUnreadCountIfNeededBlock(launcher, chat("bot1", true))
        ShadowLooper.idleMainLooper()
        awaitCustomImage(toggle)
        val picture = toggle.baseFabCustomImageDrawable
        assertEquals(Color.RED, center(picture))
        // The same drawable is set as the button's foreground, over its icon.
        assertSame(picture, toggle.baseFab.foreground)
    }

    @Test
    fun placeholderStandsInForAPictureThatFailsOrIsNotShown() = runBlocking {
        val launcher = LauncherUtil.getCurrentLauncher()!!
        val toggle = launcher.binding!!.launcherFab
        // No chat attender: the button keeps its icon.
        val icon = toggle.baseFab.drawable
        setUserImageAndUnreadCountIfNeededBlock(launcher, chat(null, false))
        assertSame(icon, toggle.baseFab.drawable)
        // An operator whose picture the channel doesn't show: the placeholder only, nothing is loaded.
        setUserImageAndUnreadCountIfNeededBlock(launcher, chat("op1", false))
        // The icon is replaced, but no custom image is set.
        assertNotSame(icon, toggle.baseFab.drawable)
        assertNull(toggle.baseFabCustomImageDrawable)
        // A bot's picture the server doesn't have: its placeholder goes over the button.
        setUserImageAndUnreadCountIfNeededBlock(launcher, chat("bot2", true))
        awaitCustomImage(toggle)
        val placeholder = toggle.baseFabCustomImageDrawable
        // The bot placeholder's green.
        assertEquals(0xFF2E9E48.toInt(), center(placeholder))
        // Read again to show the placeholder stays and is not swapped for another image after the
        // failed load.
        assertSame(placeholder, toggle.baseFabCustomImageDrawable)
        assertSame(placeholder, toggle.baseFab.foreground)
        // The fetch was still attempted, so this placeholder follows a failed load, not a skipped
        // one.
        assertEquals(true, server.requests.any { it.path == "/images/bots/bot2" })
    }
}
