package com.rennero.sellquick.commonclient.hub

/** The print settings handed to the peripheral module: script, layout, printer per template. */
class PeripheralSettings {
    /** The printer peripheral, set up for a cart mode and template. */
    class PrinterPeripheral {
        class Controller {
            var commonClientController: Any? = null
        }

        class PeripheralController {
            private val controller = Controller()
            fun controller(): Controller = controller
        }

        val peripheralController = PeripheralController()
        var cartMode: String? = null
            private set
        var templateId: Long = 0L
            private set

        fun initialize(cartMode: String?, templateId: Long) {
            this.cartMode = cartMode
            this.templateId = templateId
        }
    }

    var printScript: String = ""
    var printUiJson: String? = null
        private set
    var deviceName: String = ""
    val templatePrinterMap = HashMap<String, String>()
    var printer: PrinterPeripheral? = PrinterPeripheral()

    fun setPrintUiJson(json: String?) {
        printUiJson = json
    }

    fun printerPeripheral(): PrinterPeripheral? = printer

    /** [lines] as printed with the print template: its "header" line first and "footer" line last, when it has them. */
    fun layout(lines: List<String>): String {
        val template = printUiJson?.let { runCatching { org.json.JSONObject(it) }.getOrNull() }
        val header = template?.optString("header").orEmpty()
        val footer = template?.optString("footer").orEmpty()
        return (listOf(header).filter { it.isNotEmpty() } + lines + listOf(footer).filter { it.isNotEmpty() }).joinToString("\n")
    }
}
