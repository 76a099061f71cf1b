/*
 * Builds the settings screen in code as a column of three page buttons beside a frame that hosts
 * the chosen printer page. A button click, or a selectPrinter redirect on first creation, goes to
 * openPage. For the Bluetooth key it shows a dialog over the screen. For any other key it swaps
 * the permission or USB page into the frame. Each page is added under its key as the fragment tag.
 */
package com.rennero.sellquick.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.BluetoothPrinterFragment
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.ConnectUsbPrinterFragment
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens.PrinterPermissionFragment
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel

/**
 * The settings screen: its printer pages (Bluetooth printer picker, printer permissions, USB printers,
 * "connectUsbPrinterFragment") open as child fragments in its view. Opened to select a printer
 * (argument screenRedirected "selectPrinter"), it starts on the Bluetooth picker.
 */
class SettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageList = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        for ((label, page) in listOf(R.string.settings_bluetooth_printers to BLUETOOTH, R.string.settings_printer_permissions to PERMISSIONS,
            R.string.settings_usb_printers to USB)) {
            // The tag stores the page key, and the click passes that same key to openPage.
            pageList.addView(Button(inflater.context).apply { setText(label); tag = page; setOnClickListener { openPage(page) } })
        }
        return LinearLayout(inflater.context).apply {
            setBackgroundColor(android.graphics.Color.WHITE)
            // A clickable root consumes touches, so they do not reach views underneath this
            // screen.
            isClickable = true
            addView(pageList)
            // A width of 0 with weight 1 gives the frame all width left after the button column;
            // -1 is MATCH_PARENT height.
            addView(FrameLayout(inflater.context).apply { id = R.id.settings_pages }, LinearLayout.LayoutParams(0, -1, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs only on first creation, so the picker is not opened again when the fragment is
        // recreated.
        if (savedInstanceState == null && arguments?.getString("screenRedirected") == "selectPrinter") openPage(BLUETOOTH)
    }

    fun openPage(page: String) {
        if (page == BLUETOOTH) {
            // The picker gets the app's common client controller as its peripheralLibInterface.
            val controller = AppContext.instance(requireContext()).commonClientController()
            BluetoothPrinterFragment().apply {
                printer = PrinterUiModel(RECEIPT_PRINTER, "", "", "Bluetooth", "", "thermal", false, false, false, "", "")
                peripheralLibInterface = controller
            }.show(childFragmentManager, page)
            return
        }
        // Replace removes whatever page the frame held. Any key other than USB, PERMISSIONS
        // included, gets the permission page. The commit runs later, not at once.
        childFragmentManager.beginTransaction()
            .replace(R.id.settings_pages, if (page == USB) ConnectUsbPrinterFragment() else PrinterPermissionFragment(), page).commit()
    }

    companion object {
        /**
         * These keys serve as button tags, page arguments and fragment tags.
         */
        const val BLUETOOTH = "bluetoothPrinterFragment"
        const val PERMISSIONS = "printerPermissionFragment"
        const val USB = "connectUsbPrinterFragment"
        const val RECEIPT_PRINTER = "receipt"
    }
}
