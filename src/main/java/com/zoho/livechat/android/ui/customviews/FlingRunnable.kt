package com.zoho.livechat.android.ui.customviews

import android.graphics.Matrix

/** Carries a pan on after a fling, one animation frame at a time, until the scroller stops. */
class FlingRunnable(private val view: ZoomableImageView, velocityX: Int, velocityY: Int) : Runnable {
    private var lastX = 0
    private var lastY = 0

    init {
        view.scroller.fling(0, 0, velocityX, velocityY, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
    }

    override fun run() {
        if (view.flingRunnable !== this || !view.scroller.computeScrollOffset()) return
        val x = view.scroller.currX
        val y = view.scroller.currY
        val matrix = Matrix(view.imageMatrix)
        matrix.postTranslate((x - lastX).toFloat(), (y - lastY).toFloat())
        view.clampTranslation(matrix)
        view.imageMatrix = matrix
        lastX = x
        lastY = y
        view.postOnAnimation(this)
    }
}
