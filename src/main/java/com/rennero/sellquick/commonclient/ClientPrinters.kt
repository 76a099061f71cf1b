package com.rennero.sellquick.commonclient

import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel

/** The printers the app has connected: the default (receipt) and the kitchen printer. */
object ClientPrinters {
    @JvmField
    var defaultPrinter: Any? = null

    @JvmField
    var kitchenPrinter: Any? = null

    @JvmStatic
    fun getDefaultPrinter(): Any? = defaultPrinter

    @JvmStatic
    fun getKitchenPrinter(): Any? = kitchenPrinter

    /**
     * Sends [text] to [printer] through the peripheral module's Bluetooth connector (the socket the
     * printer screens opened), as a thermal printer takes it: initialise, the lines, a paper feed.
     * False when the printer is not a connected Bluetooth printer.
     */
    @JvmStatic
    suspend fun print(printer: Any?, text: String): Boolean {
        val model = printer as? PrinterUiModel ?: return false
        val connector = BluetoothDeviceManager.getInstance()?.component?.connector ?: return false
        val stream = connector.getOutputStream(model).getOrNull() ?: return false
        connector.write(stream, byteArrayOf(0x1B, 0x40) + "$text\n\n\n".toByteArray(Charsets.UTF_8))
        return true
    }
}
