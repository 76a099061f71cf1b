// Stand-in for CameraX's ImageCaptureException (CameraX 1.5.3 needs newer libraries than the build has).
package androidx.camera.core

/**
 * The app's own stand-in for CameraX's exception of the same name (camera-core 1.5.3 needs newer coroutines,
 * tracing and annotation than the build has): an image capture failure with its error code.
 */
class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
