package com.dalnovik.library.ui

import android.content.Context
import android.view.ViewGroup
import android.view.Window

/** Sizes a dialog's window: a [fraction] of the screen's width (60% on screens 600dp wide and up, else all of it). */
class DialogWidthCalculator(private val context: Context) {
    fun apply(window: Window?, fraction: Float?) {
        val metrics = context.resources.displayMetrics
        val share = fraction ?: if (metrics.widthPixels / metrics.density >= 600) 0.6f else 1f
        val width = if (share >= 1f) ViewGroup.LayoutParams.MATCH_PARENT else (metrics.widthPixels * share).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
