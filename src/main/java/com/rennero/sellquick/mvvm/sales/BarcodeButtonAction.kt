/*
 * Barcode button handler: an initialized activity enters scan mode and collapses the search bar,
 * otherwise the scanner is prepared; scanning then stops in both cases.
 */
package com.rennero.sellquick.mvvm.sales

internal class BarcodeButtonAction(private val activity: SalesActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            if (initialized) {
                isBarcodeScanMode = true
                collapseSearchBar()
            } else {
                saveAndPrepareBarcodeScanner(true, true)
            }
            stopBarcodeScanning()
        }
    }
}
