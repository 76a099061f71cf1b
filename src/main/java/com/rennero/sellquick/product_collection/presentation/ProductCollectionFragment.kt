package com.rennero.sellquick.product_collection.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment

/** The product collection pane of the sales screen, with its camera scanner. */
class ProductCollectionFragment : Fragment() {
    val viewModel: ProductCollectionViewModel by lazy { ViewModelProvider(this)[ProductCollectionViewModel::class.java] }
    private var scanner: CameraBarcodeFragment? = null

    /** Set while settings changed what the kiosk or the collection show; read when going back. */
    var kioskReloadPending = false
    var fragmentRefreshPending = false
    var quantitiesRefreshed = 0
        private set

    fun cameraBarcodeFragment(): CameraBarcodeFragment? = scanner

    fun openScanner() {
        scanner = scanner ?: CameraBarcodeFragment()
        scanner?.resumeScanning()
        isScannerOpen = true
    }

    fun closeScanner() {
        scanner?.stopCamera()
        isScannerOpen = false
    }

    fun hideCameraScanner() = closeScanner()

    /** Shows the current stock of the listed products again. */
    fun refreshQuantities() {
        quantitiesRefreshed++
        viewModel.refreshEvent.tryEmit(Unit)
    }

    companion object {
        /** Whether the camera scanner is open on the collection. */
        @JvmField
        var isScannerOpen = false
    }
}
