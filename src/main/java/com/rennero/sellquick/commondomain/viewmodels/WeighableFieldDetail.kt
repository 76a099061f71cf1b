package com.rennero.sellquick.commondomain.viewmodels

import com.rennero.sellquick.product_collection.embedded_barcode.domain.model.WeighableBarcode
import java.io.Serializable

/**
 * The weighed quantity read from a weighable barcode (none by default): the barcode's amount and
 * weight, the rate the amount was priced at, and the decimals the weight is rounded to.
 */
data class WeighableFieldDetail(var weight: Double? = null) : Serializable {
    var isWeighableBarcode = false
    var rate: Double? = null
    var barcodeDetails: WeighableBarcode? = null
    var decimalPlaces = 3
}
