package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

import com.rennero.sellquick.self_checkout_kiosk.domain.registry.UserRole

/** What the kiosk shows, as its view model holds it. [refreshCount] grows on each reload request. */
data class KioskUiState(
    @JvmField val viewType: ViewType = ViewType.WELCOME,
    val userRole: UserRole = UserRole.USER,
    val isLoading: Boolean = false,
    val fullScreenLoadingState: Boolean = false,
    val isCheckoutInProgress: Boolean = false,
    val isPopupVisible: Boolean = false,
    val isHelpRequested: Boolean = false,
    val isServiceOffline: Boolean = false,
    val isSyncing: Boolean = false,
    val refreshCount: Int = 0,
) {
    val isIdleScreenVisible: Boolean get() = viewType == ViewType.WELCOME

    /** No scan is taken while the service is offline or a sync runs. */
    val isScanBlocked: Boolean get() = isServiceOffline || isSyncing
}
