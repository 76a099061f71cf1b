/*
 * Rebuilds a vertical list of text rows from UsbManager.deviceList each time refreshPrinters runs.
 * A device counts as a printer when its own class, or the class of any of its interfaces, is the
 * USB printer class. The list exists only after onCreateView, so an earlier refresh does nothing.
 */
package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Lists the USB printers attached to the device (a device with a printer-class interface). */
class ConnectUsbPrinterFragment : Fragment() {
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { list = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshPrinters()
    }

    /** Lists the attached printers again, after one was plugged in or out. */
    fun refreshPrinters() {
        val list = list ?: return
        list.removeAllViews()
        val usbManager = requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        for (device in usbManager.deviceList.values) {
            // For example, a composite device with class 0 (classes set per interface) and a
            // printer-class second interface still counts.
            val printer = device.deviceClass == UsbConstants.USB_CLASS_PRINTER ||
                (0 until device.interfaceCount).any { device.getInterface(it).interfaceClass == UsbConstants.USB_CLASS_PRINTER }
            if (printer) {
                list.addView(TextView(requireContext()).apply {
                    // When productName is null, the row shows the system device name instead.
                    text = device.productName ?: device.deviceName
                    setPadding(0, 24, 0, 24)
                })
            }
        }
    }
}
