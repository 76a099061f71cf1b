package com.rennero.sellquick.commondomain.viewmodels

/** How a product was found: the query, whether it was a barcode scan, the weighable part. */
data class SearchDetail(val query: String = "", val isBarcode: Boolean = false, val weighable: WeighableFieldDetail = WeighableFieldDetail())
