package search

/** A search query, and whether it is a barcode. */
data class BarcodeQuery(val query: String, val isBarcode: Boolean)
