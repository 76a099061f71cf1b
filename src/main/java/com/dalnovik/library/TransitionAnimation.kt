package com.dalnovik.library

import java.io.Serializable

/** How a library screen comes in. */
sealed class TransitionAnimation(val value: String) : Serializable {
    object ADAPTIVE_FLYOUT : TransitionAnimation("adaptive_flyout") {
        private fun readResolve(): Any = ADAPTIVE_FLYOUT
    }

    /** A screen's own animation, from its style. */
    class CUSTOM(val styleRes: Int) : TransitionAnimation("custom")

    object SLIDE_UP : TransitionAnimation("slide_up") {
        private fun readResolve(): Any = SLIDE_UP
    }
}
