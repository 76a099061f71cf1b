/*
 * Function object that runs the held dialog's saveRegister when invoked.
 */
package com.rennero.sellquick.modals

internal class SaveRegisterOnFailure1 internal constructor(private val dialog: RegisterSelectionDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.saveRegister()
    }
}
