package com.rennero.sellquick.commonclient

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
}
