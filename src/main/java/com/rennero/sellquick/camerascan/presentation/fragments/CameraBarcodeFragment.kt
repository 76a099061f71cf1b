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
}
