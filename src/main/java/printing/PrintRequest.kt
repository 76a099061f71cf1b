package printing

/** A reprint request: the invoice and whether it goes to the kitchen printer. */
class PrintRequest(val invoice: Invoice, val isKitchenPrint: Boolean = false) {
    class Invoice(private val type: String?) {
        fun getInvoiceType(): String? = type
    }
}
