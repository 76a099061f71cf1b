package com.dalnovik.library.util

import android.view.ViewGroup
import android.view.Window

/** Lets a dialog's window fill the screen. */
fun Window.setFullScreenDialog() {
    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
