// Stand-in for CameraX's quirk of this name (CameraX 1.5.3 needs newer libraries than the build has).
package androidx.camera.camera2.internal.compat.quirk

/**
 * The app's own stand-in for CameraX's quirk of the same name (camera-camera2 1.5.3 needs newer coroutines,
 * tracing and annotation than the build has): only its class is named, as the key of a quirk lookup.
 */
class CaptureSessionOnClosedNotCalledQuirk
