package com.dalnovik.library.uicomponents

/** Process-wide hook for the library screens' header actions (the kiosk sets it). */
object UiComponentConfig {
    @JvmField
    var headerCallbacks: Any? = null
}
