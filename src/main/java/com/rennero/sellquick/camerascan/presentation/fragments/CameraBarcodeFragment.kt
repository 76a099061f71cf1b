package com.rennero.sellquick.camerascan.presentation.fragments

import android.graphics.SurfaceTexture
import android.hardware.Camera
import androidx.camera.core.A_2
import androidx.camera.core.k0_2
import androidx.fragment.app.Fragment
import app.callbacks.MultiCallback
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * The camera barcode scanner: while scanning, each preview frame of the device's camera is decoded
 * (ZXing) and a code read is handed to [onBarcode]; stopping releases the camera.
 */
@Suppress("DEPRECATION")
class CameraBarcodeFragment : Fragment() {
    var isScanning = false
        private set
    var isCameraOn = false
        private set
    /** Where codes read from the camera go. */
    var onBarcode: ((String) -> Unit)? = null
    private var camera: Camera? = null
    private var previewTexture: SurfaceTexture? = null

    fun resumeScanning() {
        val device = camera ?: (runCatching { Camera.open() }.getOrNull() ?: return).also {
            camera = it
            it.setPreviewTexture(SurfaceTexture(0).also { t -> previewTexture = t })
        }
        isCameraOn = true
        isScanning = true
        device.setPreviewCallback { frame, cam ->
            val size = cam.parameters.previewSize
            if (isScanning && frame != null) analyzer.d(k0_2(frame, size.width, size.height))
        }
        device.startPreview()
    }

    fun pauseScanner() {
        isScanning = false
    }

    fun stopCamera() {
        isScanning = false
        isCameraOn = false
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        previewTexture?.release()
        previewTexture = null
    }

    /** Frames go to [processImage] (MultiCallback's analyzer). */
    private val analyzer: A_2 = MultiCallback(this, 0)

    /** The code in a preview frame (NV21: its luminance plane comes first), or null when none is found. */
    private fun decode(frame: ByteArray?, width: Int, height: Int): String? {
        if (frame == null || frame.size < width * height) return null
        val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        }
    }

    /** Shows what the last scan added ([name]), with a button ([actionText]) that reports ON_CLICK to [callback]. */
    fun showScanResult(name: String?, imageUrl: String?, actionText: String, callback: com.rennero.library.utils.androidgftutils.AsyncResultCallback) {
        val root = view ?: return
        com.google.android.material.snackbar.Snackbar.make(root, name ?: "", com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
            .setAction(actionText) { callback.onSuccess(com.dalnovik.library.SnackBarButtonClickEvent.ON_CLICK) }
            .show()
    }

    companion object {
        const val FLAGS = 0

        /** Decodes [imageProxy]; a code read goes to onBarcode, and the frame is closed when the task ends. */
        @JvmStatic
        fun processImage(fragment: CameraBarcodeFragment, imageProxy: k0_2) {
            val task = Tasks.forResult<Any?>(fragment.decode(imageProxy.data, imageProxy.width, imageProxy.height))
            task.addOnSuccessListener { code -> if (code != null && fragment.isScanning) fragment.onBarcode?.invoke(code as String) }
            task.addOnCompleteListener(MultiCallback(imageProxy, 0))
        }
    }
}
