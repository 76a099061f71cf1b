/*
 * All state lives in one MutableStateFlow that changes through onEvent, which the alias methods
 * and updateSyncState also reach. Timing is carried by two coroutine jobs in viewModelScope, one
 * for inactivity and one for the scan window. Each job is cancelled before it is replaced, so at
 * most one of each is pending. Effects go through a buffered channel, so one sent while nothing
 * collects waits there until the screen reads it.
 */
package com.rennero.sellquick.self_checkout_kiosk.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennero.sellquick.core.domain.model.Consumable
import com.rennero.sellquick.self_checkout_kiosk.domain.registry.UserRole
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.FullScreenLoaded
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.FullSyncLoading
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HideLoading
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KeyEventReceived
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskEvent
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskHelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskPaymentTimeout
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskResetEvent
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskSyncUiState
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskUiState
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.NavigateToView
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.RefreshKioskScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ResetKioskSession
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ScreenResumed
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ServiceOffline
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowWelcomeScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.SyncOverlayVisibility
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.UserInteracted
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HandleInactivityEffect
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The self-checkout kiosk's state. Events from the sales screen and the kiosk screen change [uiState];
 * while a shopper is on the landing screen an inactivity timer runs, restarted by every touch, key and
 * resume; when it runs out (or the payment screen times out) the shopper's session is reset and the
 * welcome screen shows. A scan's first key raises [startScanEvent]; [isScanning] stays on until the
 * scan window has passed.
 */
class SelfCheckoutViewModel : ViewModel() {
    private val state = MutableStateFlow(KioskUiState())
    val uiState: StateFlow<KioskUiState> get() = state

    private val scanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> get() = scanning
    /**
     * The init collector starts a scan window only when consume() answers true, and null starts
     * nothing. Being a StateFlow, setting a value equal to the current one emits nothing.
     */
    val startScanEvent = MutableStateFlow<Consumable<Boolean>?>(null)

    private val effectChannel = Channel<KioskEffect>(Channel.BUFFERED)

    /** One-off steps for the screen, each taken once (the kiosk screen's KioskEffectCollector runs them). */
    val effects: Flow<KioskEffect> = effectChannel.receiveAsFlow()

    private var inactivityJob: Job? = null
    private var scanJob: Job? = null

    init {
        // This collection lasts as long as viewModelScope, so scan events are heard for the view
        // model's whole life.
        viewModelScope.launch {
            startScanEvent.collect { event ->
                if (event?.consume() == true) startScanWindow()
            }
        }
    }

    /** The kiosk starts on its welcome screen with a shopper's role. */
    fun initializeKiosk() {
        // This replaces the whole state with defaults, so the offline flag and refreshCount are
        // cleared too, unlike KioskResetEvent.
        state.value = KioskUiState()
        stopInactivityTimer()
    }

    fun onEvent(event: KioskEvent) {
        when (event) {
            HideLoading -> state.update { it.copy(isLoading = false) }
            KeyEventReceived, UserInteracted, ScreenResumed -> {
                // A key or touch on the welcome screen first moves to LANDING, so the restart
                // below sees a non-idle screen and arms the timer. A resume never leaves the
                // welcome screen, and on it the restart only cancels.
                if (event != ScreenResumed && state.value.isIdleScreenVisible) {
                    state.update { it.copy(viewType = ViewType.LANDING) }
                }
                restartInactivityTimer()
            }
            KioskResetEvent -> {
                // Only isServiceOffline survives. Every other field returns to its default,
                // including viewType WELCOME and refreshCount 0.
                state.value = KioskUiState(isServiceOffline = state.value.isServiceOffline)
                stopInactivityTimer()
            }
            HelpRequested, KioskHelpRequested ->
                state.update { it.copy(isHelpRequested = true, isPopupVisible = true, isLoading = false) }
            ServiceOffline -> state.update { it.copy(isServiceOffline = true, isLoading = false) }
            // This takes the same reset path as an expired inactivity timer, but without sending
            // HandleInactivityEffect.
            KioskPaymentTimeout -> timeOut()
            FullScreenLoaded -> state.update { it.copy(fullScreenLoadingState = false) }
            is FullSyncLoading -> state.update { it.copy(fullScreenLoadingState = event.isLoading) }
            // The count moves 0 to 1 to 2, and so on. The copy then differs from the old state, so
            // the StateFlow emits even when nothing else changed.
            RefreshKioskScreen -> state.update { it.copy(refreshCount = it.refreshCount + 1) }
            // viewType, userRole, the offline flag and the sync flag are kept; only the session's
            // flags are cleared.
            ResetKioskSession -> state.update {
                it.copy(isCheckoutInProgress = false, isPopupVisible = false, isHelpRequested = false, isLoading = false)
            }
            ShowWelcomeScreen -> {
                state.update { it.copy(viewType = ViewType.WELCOME) }
                stopInactivityTimer()
            }
            is NavigateToView -> {
                // The update runs before the timer call, so restartInactivityTimer already sees
                // isCheckoutInProgress false and can arm.
                state.update { it.copy(viewType = event.viewType, isCheckoutInProgress = false) }
                if (event.viewType == ViewType.WELCOME) stopInactivityTimer() else restartInactivityTimer()
            }
            is SyncOverlayVisibility -> state.update { it.copy(isSyncing = event.isVisible) }
        }
    }

    fun sendEffect(effect: KioskEffect) {
        // trySend doesn't suspend. When the buffer is full, its failed result is ignored and the
        // effect is not delivered.
        effectChannel.trySend(effect)
    }

    /**
     * Like the three after it, this only passes the event to onEvent.
     */
    fun onAction(event: KioskEvent) = onEvent(event)

    fun handle(event: KioskEvent) = onEvent(event)

    fun handleEvent(event: KioskEvent) = onEvent(event)

    fun sendEvent(event: KioskEvent) = onEvent(event)

    /**
     * Sync state reaches uiState as isSyncing, which also drives isScanBlocked.
     */
    fun updateSyncState(syncState: KioskSyncUiState) = onEvent(SyncOverlayVisibility(syncState.isSyncing))

    /** The attendant closes the help popup. */
    fun dismissHelp() {
        state.update { it.copy(isHelpRequested = false, isPopupVisible = false) }
        restartInactivityTimer()
    }

    private fun restartInactivityTimer() {
        inactivityJob?.cancel()
        val current = state.value
        // The timer arms only on a non-welcome screen, with no checkout in progress and the USER
        // role. For example, HOME with USER and no checkout arms it. If a checkout is in progress,
        // the cancel above leaves no timer, so a session is never reset mid-checkout.
        if (current.isIdleScreenVisible || current.isCheckoutInProgress || current.userRole != UserRole.USER) return
        inactivityJob = viewModelScope.launch {
            // Cancelling during this delay means timeOut never runs.
            delay(INACTIVITY_TIMEOUT_MS)
            // ShowWelcomeScreen inside timeOut cancels this very job and nulls the field.
            // sendEffect below still runs, because trySend doesn't suspend and so never checks for
            // cancellation.
            timeOut()
            // The shopper left: the cart they left is held (the screen's HandleInactivity step).
            sendEffect(HandleInactivityEffect)
        }
    }

    private fun timeOut() {
        // The session flags are cleared before the screen returns to WELCOME.
        onEvent(ResetKioskSession)
        onEvent(ShowWelcomeScreen)
    }

    private fun stopInactivityTimer() {
        // Null marks that no timer is pending.
        inactivityJob?.cancel()
        inactivityJob = null
    }

    private fun startScanWindow() {
        scanning.value = true
        // A scan counts as shopper activity.
        restartInactivityTimer()
        // A second scan inside the window replaces the pending job. With starts at 0 ms and 300
        // ms, the flag stays on until 800 ms.
        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            delay(SCAN_WINDOW_MS)
            scanning.value = false
        }
    }

    /**
     * 90_000 ms is 90 seconds of inactivity, and 500 ms is one scan window.
     */
    companion object {
        /** How long a shopper may leave the landing screen untouched. */
        const val INACTIVITY_TIMEOUT_MS = 90_000L

        /** How long the keys of one hardware scan take at most. */
        const val SCAN_WINDOW_MS = 500L
    }
}
