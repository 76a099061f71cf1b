package transactions

/** A transaction to download as a PDF. */
class TransactionDetails(val transactionId: String = "", val fileName: String = "transaction.pdf")
