/*
 * Hosts the kiosk's composable screen in a ComposeView on a plain activity and takes the
 * SelfCheckoutViewModel from the same activity's ViewModelProvider. It then sends a down and an up
 * touch at the view's centre to show that a tap moves the state from the welcome view to the
 * landing view.
 */
package com.rennero.sellquick.selfcheckout

import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.SelfCheckoutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KioskScreenTest {
    @Test
    fun aTapOnTheWelcomeScreenGoesToTheLandingScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { KioskScreen(activity) } }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        val vm = ViewModelProvider(activity)[SelfCheckoutViewModel::class.java]
        assertEquals(ViewType.WELCOME, vm.uiState.value.viewType)
        // A nonzero width shows layout has run, so the centre point lies inside the view.
        assertTrue(view.width > 0)
        val now = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        // Idling between down and up lets the press be handled before the release, 50 ms later,
        // completes the tap.
        ShadowLooper.idleMainLooper()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(ViewType.LANDING, vm.uiState.value.viewType)
    }
}
