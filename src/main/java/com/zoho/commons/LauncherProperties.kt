package com.zoho.commons

/**
 * Groups the placement choices as one enum per axis, each with two values.
 */
class LauncherProperties {
    /** The launcher button's icon (null: the module's own), size in dp, and margins in dp from the screen's end and bottom. */
    var icon: android.graphics.drawable.Drawable? = null
    var size: Int = 56
    var endMargin: Int = 16
    var bottomMargin: Int = 16

    enum class Horizontal {
        LEFT, RIGHT
    }

    enum class Vertical {
        TOP, BOTTOM
    }
}
