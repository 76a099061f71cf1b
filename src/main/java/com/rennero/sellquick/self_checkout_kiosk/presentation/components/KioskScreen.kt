/*
 * Draws the self-checkout kiosk from the activity-scoped SelfCheckoutViewModel and runs its
 * one-off effects. KioskScreen collects the view model's uiState and keeps two screen-local flags,
 * loading and homeFlag, plus a toast host. It shares all of these with KioskEffects, which feeds
 * every effect to a KioskEffectCollector. The progress overlay shows when any view-model loading
 * flag or the local loading flag is set. Setting homeFlag makes the screen clear it and navigate
 * to the landing view.
 */
package com.rennero.sellquick.self_checkout_kiosk.presentation.components

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.dalnovik.library.uicomponents.MessageDisplay
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.mvvm.sales.SalesEffectHandler
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.NavigateToView
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType
import com.rennero.sellquick.self_checkout_kiosk.presentation.view.KioskEffectCollector
import com.rennero.sellquick.self_checkout_kiosk.utils.KioskTimeoutHelper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.D_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.rennero.sellquick.R
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.UserInteracted
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.SelfCheckoutViewModel

/**
 * The self-checkout kiosk's screen over the sales screen: the welcome screen (a tap starts), the
 * landing screen (scan prompt, help button), the help popup, the offline notice and the sync overlay,
 * drawn from the activity's [SelfCheckoutViewModel].
 */
@Composable
fun KioskScreen(activity: ComponentActivity) {
    // The provider is scoped to the activity, so each recomposition gets the same cached view
    // model instead of a new one.
    val viewModel = ViewModelProvider(activity)[SelfCheckoutViewModel::class.java]
    // The raw State is kept for KioskEffects, which hands it to the collector; state is the
    // delegated value for drawing.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // This flag exists only in this screen and is ORed into the overlay condition. The lock
    // timeout and an attendant's successful authentication clear it.
    val loading = remember { mutableStateOf(false) }
    val homeFlag = remember { mutableStateOf(false) }
    // Remembered so that the queue of waiting toasts survives recomposition.
    val toastHost = remember { KioskToastHost() }
    KioskEffects(activity, viewModel, uiState, loading, homeFlag, toastHost)
    // A tap anywhere reports UserInteracted, except taps that an inner Button handles itself.
    Box(Modifier.fillMaxSize().background(Color.White).clickable { viewModel.onEvent(UserInteracted) }) {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (state.isIdleScreenVisible) {
                Text(stringResource(R.string.kiosk_welcome_title), fontSize = 40.sp)
                Text(stringResource(R.string.kiosk_welcome_prompt), fontSize = 22.sp)
            } else {
                Text(stringResource(R.string.kiosk_scan_prompt), fontSize = 32.sp)
                Button(onClick = { viewModel.onAction(HelpRequested) }) {
                    Text(stringResource(R.string.kiosk_help))
                }
            }
            // This notice and the help popup below are drawn in addition to the welcome or landing
            // content, not instead of it.
            if (state.isServiceOffline) {
                Text(stringResource(R.string.kiosk_service_offline), color = Color(0xFFB00020))
            }
            if (state.isHelpRequested) {
                Text(stringResource(R.string.kiosk_help_on_the_way), fontSize = 22.sp)
                Button(onClick = { viewModel.dismissHelp() }) { Text(stringResource(R.string.kiosk_close)) }
            }
        }
        // Drawn after the Column inside the Box, so the overlay covers the content. It is drawn
        // before the toast view, so toasts stay on top of it.
        if (state.isSyncing || state.fullScreenLoadingState || state.isLoading || loading.value) {
            Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        KioskToastView(toastHost)
    }
}

/**
 * Runs the kiosk view model's effects on the screen through a [KioskEffectCollector] while the screen
 * shows: the sales screen's steps through its [SalesEffectHandler], the loading/lock flag [loading]
 * (a lock lifts after [LOCK_TIMEOUT_MS]), toasts on [toastHost], and the attendant's authentication.
 */
@Composable
private fun KioskEffects(
    activity: ComponentActivity,
    viewModel: SelfCheckoutViewModel,
    uiState: androidx.compose.runtime.State<*>,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    homeFlag: androidx.compose.runtime.MutableState<Boolean>,
    toastHost: KioskToastHost,
) {
    // The scope is tied to this composition and is passed to the collector, so its jobs end when
    // the screen leaves.
    val scope = rememberCoroutineScope()
    // Remembered here so that the state the collector keeps survives recomposition.
    val cartItems = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    val counter = remember { mutableIntStateOf(0) }
    // A verified attendant (or a finished line step) counts as a touch: the lock lifts and the timer restarts.
    val onAuthSuccess = remember {
        // Remembered so that one callback instance serves both the launcher result and the
        // collector.
        functions.ResultCallback {
            loading.value = false
            viewModel.onEvent(UserInteracted)
        }
    }
    // Only RESULT_OK lifts the lock. A cancelled authentication leaves loading set until the
    // 30,000 ms timeout clears it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) onAuthSuccess.invoke(it)
    }
    // The long-running effect reads the latest launcher through this, without restarting when the
    // launcher changes.
    val currentLauncher by rememberUpdatedState(launcher)
    // Keyed on the view model, so the collection starts once and runs until this composable leaves
    // or the view model changes.
    LaunchedEffect(viewModel) {
        // The handler is null when the activity is not a SalesActivity. The same handler fills
        // several parameters of the collector.
        val handler = (activity as? SalesActivity)?.let { SalesEffectHandler(it) }
        // With LOCK_TIMEOUT_MS at 30,000, a lock lifts by itself after 30 seconds.
        val lockTimeout = KioskTimeoutHelper(LOCK_TIMEOUT_MS) { loading.value = false }
        viewModel.effects.collect(
            KioskEffectCollector(
                handler, MessageDisplay(activity), activity, lockTimeout, D_2(scope), toastHost,
                activity as? FragmentActivity, currentLauncher, handler, handler, handler, handler,
                loading, cartItems, onAuthSuccess, counter, uiState, homeFlag,
            )
        )
    }
    // "Back home" on the kiosk's home screen goes to its landing screen.
    LaunchedEffect(homeFlag.value) {
        // The flag is cleared first, so a later true value triggers the effect again. The restart
        // caused by false does nothing.
        if (homeFlag.value) {
            homeFlag.value = false
            viewModel.onAction(NavigateToView(ViewType.LANDING))
        }
    }
}

/** How long the kiosk stays locked before the lock lifts by itself. */
const val LOCK_TIMEOUT_MS = 30_000L
