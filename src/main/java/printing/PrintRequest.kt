package printing

/** A reprint request: the invoice and whether it goes to the kitchen printer. */
class PrintRequest(val invoice: Invoice, val isKitchenPrint: Boolean = false) {
    /** The document printed again: its type, number and printed lines. */
    class Invoice @JvmOverloads constructor(private val type: String?, val number: String? = null, val lines: List<String> = emptyList()) {
        fun getInvoiceType(): String? = type
    }
}
