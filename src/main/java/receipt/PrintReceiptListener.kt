package receipt

/** A callback role of the sales screen (SalesActivity implements it). */
interface PrintReceiptListener {
    fun printTransaction(printData: PrintData)
}
