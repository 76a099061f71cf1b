// Stand-in for CameraX's ReadableConfig under the app code's name (CameraX is not in this build).
package androidx.camera.core.impl

/** Anything that can hand out its configuration. */
interface l0_2 {
    fun getConfig(): F_2
}
