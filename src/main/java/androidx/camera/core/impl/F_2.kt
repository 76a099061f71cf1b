package androidx.camera.core.impl

/** A camera use case's configuration. */
interface F_2
