package com.rennero.sellquick.paymentterminal.presentation

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks.MultiCallback
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.KioskPaymentAdminAuthViewModel

/** The kiosk's payment step; a payment that needs an admin waits for the admin's approval (MultiCallback tag 13). */
class KioskDynamicPaymentFragment : Fragment() {
    @JvmField
    val adminAuthViewModel: Lazy<KioskPaymentAdminAuthViewModel> =
        lazy { ViewModelProvider(this)[KioskPaymentAdminAuthViewModel::class.java] }

    @Suppress("UNCHECKED_CAST")
    private val adminApproval = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MultiCallback(this, 13) as ActivityResultCallback<ActivityResult>)

    /** Opens the admin sign-in screen [intent]; RESULT_OK approves the payment. */
    fun requestAdminApproval(intent: Intent) = adminApproval.launch(intent)

    companion object {
        const val FLAGS = 0
    }
}
