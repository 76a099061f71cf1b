package com.rennero.sellquick.self_checkout_kiosk.presentation.components

import androidx.activity.ComponentActivity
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
    val viewModel = ViewModelProvider(activity)[SelfCheckoutViewModel::class.java]
    val state by viewModel.uiState.collectAsState()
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
            if (state.isServiceOffline) {
                Text(stringResource(R.string.kiosk_service_offline), color = Color(0xFFB00020))
            }
            if (state.isHelpRequested) {
                Text(stringResource(R.string.kiosk_help_on_the_way), fontSize = 22.sp)
                Button(onClick = { viewModel.dismissHelp() }) { Text(stringResource(R.string.kiosk_close)) }
            }
        }
        if (state.isSyncing || state.fullScreenLoadingState || state.isLoading) {
            Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
