/*
 * Function object that calls logout on the held dialog's registers selection modal.
 */
package com.rennero.sellquick.modals

internal class SaveRegisterOnFailure3 internal constructor(private val dialog: RegisterSelectionDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.registersSelectionModal.logout()
    }
}
