/*
 * Runs when the app bar is set up, ignoring the config it receives, and finalizes the printer
 * choice before closing the fragment.
 */
package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import com.dalnovik.library.ui.customAppBar.AppBarConfig

internal class InitializeAppBarCallback(
    private val fragment: BluetoothPrinterFragment
) : (AppBarConfig) -> Unit {
    override fun invoke(config: AppBarConfig) {
        with(fragment) {
            onPrinterSelected()
            dismiss()
        }
    }
}
