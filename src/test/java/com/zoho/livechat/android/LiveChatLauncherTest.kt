/*
 * Checks that launcher properties, an icon change, a restart and a removal each act on the
 * launcher button of an open activity. The test starts the module against a local server, applies
 * the properties and the icon, and reads the button and its container back from the view tree.
 * tearDown clears the static properties and the connection so that later tests start without them.
 */
package com.zoho.livechat.android

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import com.zoho.commons.LauncherProperties
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.modules.common.ui.applyLauncherPropertiesRestart
import com.zoho.livechat.android.modules.common.ui.launchInMutexBlock
import com.zoho.livechat.android.modules.common.ui.removeLauncherBlock
import com.zoho.livechat.android.modules.common.ui.setLauncherIconBlock
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.salesiqembed.android.tracking.UTSAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.LiveChatStub

/** The host app's launcher settings: icon, margins, restart and removal of the button. */
@RunWith(RobolectricTestRunner::class)
class LiveChatLauncherTest {
    private val server = LiveChatStub()

    @After
    fun tearDown() {
        // The properties are static, so without this the 80 margin would carry into later tests.
        LauncherUtil.launcherProperties = null
        UTSAdapter.disconnect()
        server.close()
    }

    @Test
    fun launcherPropertiesApplyAndRestart() {
        server.registerApp("app-1", "key-1", mapOf("embed_allowed" to true, "app_enabled" to true), listOf("Sales"))
        AppFlags.isInitialized = false
        LiveChatStartTest.start(RuntimeEnvironment.getApplication(), server, "key-1")
        LiveChatStartTest.await { AppFlags.isInitialized }
        val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val first = screen.findViewById<SalesIQFloatingActionButton>(R.id.siq_fab)!!

        LauncherUtil.launcherProperties = LauncherProperties().apply { bottomMargin = 80 }
        val icon = ColorDrawable(0xFF00FF00.toInt())
        // Setting the icon changes the existing button in place rather than building a new one.
        setLauncherIconBlock(icon)
        ShadowLooper.idleMainLooper()
        assertSame(first, screen.findViewById(R.id.siq_fab))
        assertSame(icon, first.drawable)
        val density = screen.resources.displayMetrics.density
        // The margin is given in dp and lands on the container in pixels: 80 times the screen
        // density.
        assertEquals((80 * density).toInt(), ((first.parent as android.view.View).layoutParams as FrameLayout.LayoutParams).bottomMargin)

        // The restart runs inside the launcher mutex and builds a new button that keeps the icon
        // set earlier.
        runBlocking { launchInMutexBlock { applyLauncherPropertiesRestart("test") } }
        ShadowLooper.idleMainLooper()
        val restarted = screen.findViewById<SalesIQFloatingActionButton>(R.id.siq_fab)!!
        assertNotSame(first, restarted)
        assertSame(icon, restarted.drawable)

        // Removal takes the button out of this activity's views at once, with no looper pass.
        removeLauncherBlock(screen, "test")
        assertNull(screen.findViewById(R.id.siq_fab))
    }
}
