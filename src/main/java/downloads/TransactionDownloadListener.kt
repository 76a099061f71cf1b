package downloads

import android.content.Context
import java.io.File

/** A callback role of the sales screen (SalesActivity implements it). */
interface TransactionDownloadListener {
    suspend fun sharePdf(context: Context, pdfFile: File)

    fun downloadTransaction(transactionDetails: transactions.TransactionDetails, textView: android.widget.FrameLayout)
}
