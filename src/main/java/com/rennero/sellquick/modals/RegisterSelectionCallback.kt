package com.rennero.sellquick.modals

import android.app.AlertDialog
import com.rennero.client.exception.ApiException
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomain.viewmodels.ConnectRegister
import com.rennero.sellquick.mvvm.sales.SalesActivity

/**
 * Results for the register selection dialog. [mode] 0: the chosen register was saved (the screen syncs, the
 * dialog closes) or not (retry, or log out when the server could not be reached; retry or refresh the list when it
 * refused). [mode] 1: a fresh register list for the dialog.
 */
class RegisterSelectionCallback(private val dialog: RegisterSelectionDialog, private val mode: Int) : GftUtilsCompanion() {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        if (mode == 0) {
            // The saved register's catalogue comes with the next sync (a full one when the save emptied the tables), its
            // organization's messages follow; a register of another operating mode restarts the screen in that mode (refreshKioskState).
            (dialog.activity as? SalesActivity)?.apply { validateAndStartSync(); startMessaging(); refreshKioskState(false) }
            dialog.dismissAllowingStateLoss()
            return
        }
        dialog.registersSelectionModal.progressDialog.dismiss()
        dialog.registers = ArrayList(result as List<ConnectRegister>)
        dialog.selectedRegister = dialog.registers.firstOrNull()
        dialog.initializeAdapter()
        dialog.showEmptyListView(dialog.registers.isEmpty())
    }

    override fun onError(error: Throwable) {
        val modal = dialog.registersSelectionModal
        if (mode == 1) {
            modal.progressDialog.dismiss()
            dialog.toast.show(error.message.orEmpty())
            return
        }
        dialog.submitButton?.apply {
            isEnabled = true
            alpha = 1F
        }
        val refused = error is ApiException
        AlertDialog.Builder(dialog.requireContext())
            .setTitle(R.string.register_not_saved)
            .setMessage(error.message)
            .setPositiveButton(R.string.retry) { _, _ -> if (refused) SaveRegisterOnFailure2(dialog)() else SaveRegisterOnFailure1(dialog)() }
            .setNegativeButton(if (refused) R.string.refresh_registers else R.string.register_sign_out) { _, _ ->
                if (refused) SaveRegisterOnFailure4(dialog)() else SaveRegisterOnFailure3(dialog)()
            }
            .show()
    }
}
