package com.rennero.sellquick.camerascan.presentation.fragments

import androidx.fragment.app.Fragment

/** The camera barcode scanner pane (the camera is the device's; this keeps its scanning state). */
class CameraBarcodeFragment : Fragment() {
    var isScanning = false
        private set
    var isCameraOn = false
        private set

    fun resumeScanning() {
        isCameraOn = true
        isScanning = true
    }

    fun pauseScanner() {
        isScanning = false
    }

    fun stopCamera() {
        isScanning = false
        isCameraOn = false
    }

    /** Shows what the last scan added ([name]), with a button ([actionText]) that reports ON_CLICK to [callback]. */
    fun showScanResult(name: String?, imageUrl: String?, actionText: String, callback: com.rennero.library.utils.androidgftutils.AsyncResultCallback) {
        val root = view ?: return
        com.google.android.material.snackbar.Snackbar.make(root, name ?: "", com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
            .setAction(actionText) { callback.onSuccess(com.dalnovik.library.SnackBarButtonClickEvent.ON_CLICK) }
            .show()
    }
}
