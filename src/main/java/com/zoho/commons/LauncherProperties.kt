package com.zoho.commons

/**
 * Groups the placement choices as one enum per axis, each with two values.
 */
class LauncherProperties {
    enum class Horizontal {
        LEFT, RIGHT
    }

    enum class Vertical {
        TOP, BOTTOM
    }
}
