package receipt

/** A callback role of the sales screen (SalesActivity implements it). */
interface PrintReceiptListener {
    fun printTransaction(printData: PrintData)

    /** Prints a document again (the transaction details screen's reprint). */
    fun reprint(request: printing.PrintRequest)
}
