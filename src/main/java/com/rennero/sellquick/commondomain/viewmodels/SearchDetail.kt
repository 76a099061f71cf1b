package com.rennero.sellquick.commondomain.viewmodels

import java.io.Serializable

/** How a product was found: the query, whether it was a barcode scan, the weighable part. */
data class SearchDetail(val query: String = "", val isBarcode: Boolean = false, val weighable: WeighableFieldDetail = WeighableFieldDetail()) : Serializable {
    val weighableFieldDetails: WeighableFieldDetail get() = weighable

    /** The scanned code (null for a typed search). */
    val code: String? get() = if (isBarcode) query else null
}
