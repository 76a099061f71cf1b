/*
 * Handles the outcome of connecting to a printer picked from the available list. Loading is
 * switched off first whatever the outcome. On success, a coroutine on the fragment's lifecycle
 * scope loads the device's address and name into the fragment's printer object and passes it to
 * the client controller. It also seeds a per-printer text-mode preference, while the success is
 * logged and the fragment finalizes the choice and closes. On failure, only an error message is
 * shown.
 */
package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import android.content.Context
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.sellquick.commonclient.CommonClientController
import com.dalnovik.library.uicomponents.MessageDisplay
import com.zoho.peripheralmanager.R
import devices.BluetoothDeviceItem
import kotlinx.coroutines.launch
import logging.ApiLogger
import strings.StringUtils

internal class AvailablePrinterItemClickCallback(
    private val fragment: BluetoothPrinterFragment,
    private val device: BluetoothDeviceItem,
) :
    (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        fragment.viewModel.setLoading(false)
        if (result.isSuccess) {
            // The launched block is not awaited, so the logging and dismissal below do not wait
            // for it to finish.
            fragment.lifecycleScope.launch {
                fragment.printer.apply {
                    address = device.address
                    name =  device.name
                    clearConnection()
                    markConnecting()
                    connectionType = "Bluetooth"
                }
                (fragment.peripheralLibInterface as CommonClientController).connectPrinter(fragment.printer)
                val context = fragment.requireContext()
                fragment.printer.identifier?.let { id ->
                    // Text mode defaults to off for Bluetooth printers; a stored choice is kept
                    val sharedPreferences = context.getSharedPreferences("DATA_STORE_FILE", Context.MODE_PRIVATE)
                    // With an identifier of 7 the key is text_mode_print7, so each printer keeps
                    // its own setting.
                    val key = "text_mode_print" + id
                    if (!sharedPreferences.contains(key)) {
                        sharedPreferences.edit()
                            .putBoolean(key, fragment.printer.connectionType != "Bluetooth")
                            .commit()
                    }
                }
            }
            ApiLogger.log(
                LogModule.PERIPHERALS,
                LogPrimaryAction.HARDWARE,
                description = StringUtils.prefixWith(
                    fragment.printer.name,
                    fragment.getString(R.string.printer_connected_successfully)
                )
            )
            // An IllegalStateException from either call is logged at info level instead of
            // crashing; if onPrinterSelected throws, dismiss is skipped.
            try {
                fragment.onPrinterSelected()
                fragment.dismiss()
            } catch (e: IllegalStateException) {
                Log.i("Connect printer", e.message ?: "")
            }
        }
        if (result.isFailure) {
            MessageDisplay(fragment.requireContext())
                .show(fragment.getString(R.string.unable_to_connect_printer))
        }
    }
}
