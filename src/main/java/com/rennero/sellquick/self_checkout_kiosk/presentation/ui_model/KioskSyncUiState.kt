package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** Whether a sync runs on the kiosk. */
data class KioskSyncUiState(val isSyncing: Boolean)
