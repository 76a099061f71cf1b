package com.dalnovik.library

import java.io.Serializable

/** How a library screen comes in. */
sealed class TransitionAnimation : Serializable {
    object SLIDE_UP : TransitionAnimation() {
        private fun readResolve(): Any = SLIDE_UP
    }
}
