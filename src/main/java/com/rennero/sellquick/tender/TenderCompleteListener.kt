package com.rennero.sellquick.tender

/** Told when a sale's tender completes. */
interface TenderCompleteListener {
    fun handleSaleComplete(tenderMap: HashMap<String, Any>)
}
