package com.rennero.sellquick.commonclient

import android.content.Context
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The sales client's controller. */
class CommonClientController(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The sales screen's views and counts: the bars it lays out, the panes it switches between,
    // and the count of sales parked offline shown on the sync action.
    var activity: android.app.Activity? = null
    var application: android.app.Application? = null
    var bottomBar: android.widget.LinearLayout? = null
    var promotionsBottomBar: android.widget.LinearLayout? = null
    var restaurantBottomBar: android.widget.LinearLayout? = null
    var offlineSaleCount = 0
        private set

    fun appContext(): AppContext = AppContext.instance(context)

    private fun view(id: Int): android.view.View = activity!!.findViewById(id)

    fun requireBottomBar(): android.widget.LinearLayout = bottomBar!!
    fun cartContainer(): android.view.View = view(com.rennero.sellquick.R.id.cart_container)
    fun createBillContainer(): android.view.View = view(com.rennero.sellquick.R.id.create_bill_container)
    fun returnItemsContainer(): android.view.View = view(com.rennero.sellquick.R.id.return_items_container)
    fun fabContainer(): android.view.View = view(com.rennero.sellquick.R.id.fab_container)
    fun footerView(): android.view.View = view(com.rennero.sellquick.R.id.footer_view)

    fun getIsShowOfflineSaleCount(): Boolean = AppContext.instance(context).getKeyValueStore().let {
        !it.isKeyPresent("showOfflineSaleCount") || it.getBoolean("showOfflineSaleCount")
    }

    /** Sales made offline that still wait to be sent. */
    suspend fun getOfflineSaleCount(): Int = AppContext.instance(context).domainContext().let {
        it.offlineSalesStore().pendingCount()
    }

    fun setOfflineSaleCount(count: Int) {
        offlineSaleCount = count
    }

    /**
     * Takes a printer whose Bluetooth socket the printer screens opened, in the controller's own
     * scope (the screen closes right after): it is Connected when its socket gives an output
     * stream, else Disconnected, and a printer with an id is stored.
     */
    fun connectPrinter(printer: PrinterUiModel) {
        scope.launch {
            val stream = BluetoothDeviceManager.getInstance()?.component?.connector?.getOutputStream(printer)
            printer.connectionStatus = if (stream?.isSuccess == true) "Connected" else "Disconnected"
            // A connected printer is the one the app prints on: the kitchen's or the receipt printer.
            if (stream?.isSuccess == true) {
                if (printer.isKitchenPrinter) ClientPrinters.kitchenPrinter = printer else ClientPrinters.defaultPrinter = printer
            }
            if (printer.identifier != null) {
                AppContext.instance(context).printerRepository().savePrinter(printer)
            }
        }
    }

    companion object {
        /** True while a sync runs (the app bar's sync action spins). */
        @JvmField
        @Volatile
        var isSyncInProgress = false
    }
}
