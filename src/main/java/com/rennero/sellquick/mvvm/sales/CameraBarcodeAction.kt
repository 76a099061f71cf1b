package com.rennero.sellquick.mvvm.sales

/** The app bar's camera scan button: opens or closes the camera scanner on the collection. */
internal class CameraBarcodeAction(private val activity: SalesActivity) : () -> Unit {
    override fun invoke() {
        val collection = activity.productCollection()
        if (com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment.isScannerOpen) {
            collection.closeScanner()
        } else {
            collection.openScanner()
        }
    }
}
