// Stand-in for CameraX's Quirks under the app code's name (CameraX is not in this build).
package androidx.camera.core.impl

/** A set of device quirks. */
class i0_2(private val quirks: List<Any>) {
    /** The first quirk of the given type, or null when the device has none. */
    fun c(type: Class<*>): Any? = quirks.firstOrNull { type.isInstance(it) }
}
