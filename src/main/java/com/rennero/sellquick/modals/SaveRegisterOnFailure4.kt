/*
 * When invoked, checks the network through the dialog's modal. Online, it shows the modal's
 * progress dialog with two localized strings, then runs a ModalResultCallback on the modal's task
 * executor, reporting to a RegisterSelectionCallback. Offline, it dismisses the progress dialog
 * and shows the offline message.
 */
package com.rennero.sellquick.modals

import com.rennero.sellquick.commondomain.viewmodels.ConnectRegister
import com.rennero.sellquick.domain.services.ModalResultCallback
import com.rennero.sellquick.observer.ConnectivityObserver

internal class SaveRegisterOnFailure4 internal constructor(private val dialog: RegisterSelectionDialog) :
    () -> Unit {
    override fun invoke() {
        val modal = dialog.registersSelectionModal
        val callback = RegisterSelectionCallback(dialog, 1)
        val isConnected = modal.appContext.networkInfo().isConnected()
        val progressDialog = modal.progressDialog
        if (isConnected) {
            // Re-sync registers while a progress dialog is shown
            progressDialog.show(modal.getLocalizedString(2132020233), modal.getLocalizedString(2132018799))
            // A fresh empty list on each invocation, handed to the result callback to fill.
            val registers = ArrayList<ConnectRegister>()
            val resultCallback = ModalResultCallback(modal, registers, callback, 1)
            modal.taskExecutor.execute(resultCallback)
        } else {
            progressDialog.dismiss()
            ConnectivityObserver.showOfflineMessage(modal.context)
        }
    }
}
