package messages

import android.content.Context

/** The "printing …" message for a kind of invoice. */
object PrintMessages {
    @JvmStatic
    fun getPrintingMessage(context: Context, invoiceType: String?, format: Any?): String =
        "Printing ${invoiceType ?: "receipt"}"
}
