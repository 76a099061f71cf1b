/*
 * Checks in order that a user is signed in, that no offline transactions are pending, and that the
 * cart is empty and the cart fragment's canOpenSession() returns true, showing a toast at the
 * first failure. Only when all pass is a SessionControlFragment shown with session_open set to
 * false.
 */
package com.rennero.sellquick.mvvm.sales

import androidx.core.os.bundleOf
import com.rennero.sellquick.R
import com.rennero.sellquick.session.ui.view.SessionControlFragment
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2

internal suspend fun SalesActivity.closeSessionSteps() {
    when {
        !appSettings.isUserSignedIn() -> {
            this.toast.show(this.appContext.getString(R.string.msg_no_user_logged_in))
            return
        }

        this.hasOfflineTransactions() -> {
            this.toast.showError(getString(R.string.txt_cant_endsession_pending_offlineordres))
            return
        }

        this.shoppingCartRepository.cartItemCount() != 0 || !this.shoppingCartFragment.canOpenSession() -> {
            this.toast.show(this.appContext.getString(R.string.txt_failed_end_session))
        }

        else -> {
            val fragment = SessionControlFragment().apply {
                arguments = bundleOf("session_open" to false)
            }
            d7_2.n(fragment, this.supportFragmentManager, "session_control_fragment")
        }
    }
}
