package androidx.camera.core.impl

/** Anything that can hand out its configuration. */
interface l0_2 {
    fun getConfig(): F_2
}
