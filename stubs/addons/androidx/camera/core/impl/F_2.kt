// Stand-in for CameraX's Config under the app code's name (CameraX is not in this build).
package androidx.camera.core.impl

/** A camera use case's configuration. */
interface F_2
