/*
 * Holds a flag that only turns on: AdminAuthApproved sets it true, and nothing in this class sets
 * it back, so isApproved reads false until then.
 */
package com.rennero.sellquick.self_checkout_kiosk.presentation.view_model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether an admin has approved the kiosk's payment step. */
class KioskPaymentAdminAuthViewModel : ViewModel() {
    private val approved = MutableStateFlow(false)
    val isApproved: StateFlow<Boolean> get() = approved

    fun onEvent(event: AdminAuthApproved) {
        approved.value = true
    }
}
