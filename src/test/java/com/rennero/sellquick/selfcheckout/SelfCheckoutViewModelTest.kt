/*
 * Drives SelfCheckoutViewModel directly through its events and actions and checks its ui state.
 * The paused main looper's clock runs the inactivity timer and the scan window, so their timing
 * can be counted exactly.
 */
package com.rennero.sellquick.selfcheckout

import com.rennero.sellquick.core.domain.model.Consumable
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskPaymentTimeout
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.NavigateToView
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ServiceOffline
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowWelcomeScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.UserInteracted
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.SelfCheckoutViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelfCheckoutViewModelTest {
    private val timeout = SelfCheckoutViewModel.INACTIVITY_TIMEOUT_MS

    /**
     * Moves the main looper's clock on by the given milliseconds, running tasks due by then.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    @Test
    fun inactivityOnTheLandingScreenEndsTheSessionAndTouchesPostponeIt() {
        val vm = SelfCheckoutViewModel()
        vm.initializeKiosk()
        assertTrue(vm.uiState.value.isIdleScreenVisible)
        vm.onEvent(UserInteracted) // a tap leaves the welcome screen
        assertEquals(ViewType.LANDING, vm.uiState.value.viewType)
        vm.onAction(HelpRequested)
        assertTrue(vm.uiState.value.isPopupVisible)

        // Timeout less one second, a touch, then timeout less one second again: only the time
        // since the last touch counts, so the view is still landing. Two more seconds put it one
        // second past the timeout.
        idle(timeout - 1000)
        vm.onEvent(UserInteracted) // restarts the timer
        idle(timeout - 1000)
        assertEquals(ViewType.LANDING, vm.uiState.value.viewType)
        idle(2000)
        assertTrue(vm.uiState.value.isIdleScreenVisible)
        assertFalse(vm.uiState.value.isPopupVisible) // the session was reset

        // no timer runs on the welcome screen
        idle(timeout * 2)
        assertTrue(vm.uiState.value.isIdleScreenVisible)
    }

    @Test
    fun paymentTimeoutAndOfflineAndScanWindow() {
        val vm = SelfCheckoutViewModel()
        // Navigating straight to landing, with no initialize call, is enough for a payment timeout
        // to bring back the idle screen.
        vm.onAction(NavigateToView(ViewType.LANDING))
        vm.onEvent(KioskPaymentTimeout)
        assertTrue(vm.uiState.value.isIdleScreenVisible)

        vm.onEvent(ServiceOffline)
        assertTrue(vm.uiState.value.isScanBlocked)
        vm.sendEvent(ShowWelcomeScreen)
        assertTrue(vm.uiState.value.isScanBlocked) // offline holds until the kiosk is reset

        // Setting the consumable start-scan value starts scanning once the looper runs; 10 ms past
        // the scan window it has stopped again.
        vm.startScanEvent.value = Consumable(true)
        idle(0)
        assertTrue(vm.isScanning.value)
        idle(SelfCheckoutViewModel.SCAN_WINDOW_MS + 10)
        assertFalse(vm.isScanning.value)
    }
}
