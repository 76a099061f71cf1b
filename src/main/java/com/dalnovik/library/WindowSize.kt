package com.dalnovik.library

import java.io.Serializable

/** How large a library dialog is drawn: the whole window or a side panel of a width fraction. */
sealed class WindowSize(val value: String) : Serializable {
    object FULL_SCREEN : WindowSize("full_screen")
    /** Wraps its content, up to fractions of the window's width and height. */
    class WRAP_CONTENT_MAX(val maxWidthFraction: Double, val maxHeightFraction: Double) : WindowSize("wrap_content_max")
    class ADAPTIVE_PANEL(val widthFraction: Double, val columns: Int) : WindowSize("adaptive_panel")
}
