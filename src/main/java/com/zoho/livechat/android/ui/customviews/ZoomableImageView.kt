/*
 * An image view that fits its image inside the view and then lets the user pinch-zoom and drag it
 * by editing the image matrix. Both size changes and image changes call fitImageToView, which sets
 * minScale and maxScale and centers the image. Touches feed both detectors, whose listeners
 * receive this view. A drag outside a pinch translates the matrix, and clampTranslation then keeps
 * the content within translationBounds. Fling state is stopped on each new touch and on detach.
 */
package com.zoho.livechat.android.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView
import com.rennero.sellquick.camerascan.presentation.fragments.ScaleListener
import gestures.GestureListener
import kotlin.math.min

class ZoomableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * fitImageToView replaces both bounds: minScale becomes the fit scale and maxScale becomes
     * eight times it.
     */
    var minScale = 1.0f
    var maxScale = 8.0f
    var imageWidth = 0f
    var imageHeight = 0f
    var viewWidth = 0
    var viewHeight = 0

    var zoomEnabled: Boolean = true
    /**
     * Stays true until a fit is computed from nonzero view and image sizes; while it is true,
     * touches get default handling.
     */
    var fitApplied = true

    /**
     * A shared buffer that getCurrentScale and clampTranslation both overwrite.
     */
    val matrixValues = FloatArray(9)
    val lastTouchPoint = PointF()
    val scaleDetector: ScaleGestureDetector
    val gestureDetector: GestureDetector

    val scratchValues1 = FloatArray(9)
    val scratchValues2 = FloatArray(9)
    val scratchValues3 = FloatArray(9)
    val workMatrix = Matrix()
    var flingAnimator: ValueAnimator? = null

    val scroller: OverScroller = OverScroller(context)
    var flingRunnable: FlingRunnable? = null

    init {
        scaleType = ScaleType.MATRIX
        isClickable = true

        scaleDetector = ScaleGestureDetector(context, ScaleListener(this, 1))
        scaleDetector.isQuickScaleEnabled = false

        gestureDetector =
            GestureDetector(context, GestureListener(this, 5))
    }

    /** Utility accessor for current scale value. */
    private fun getCurrentScale(): Float {
        // Only MSCALE_X is read, and fitImageToView scales both axes by the same factor.
        imageMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    /**
     * Each step checks for an active fling, so calling this with none running has no effect.
     */
    fun stopFling() {
        flingRunnable?.let { removeCallbacks(it) }
        flingRunnable = null
        if (!scroller.isFinished) scroller.forceFinished(true)
    }

    /**
     * Post-translates each axis by the correction from computeTranslation. Example: with a view
     * 1000 wide, content 2000 wide and translation 100, the max bound is 0, so dx is -100.
     */
    fun clampTranslation(matrix: Matrix) {
        val values = matrixValues
        matrix.getValues(values)
        val scale = values[Matrix.MSCALE_X]
        val dx = computeTranslation(values[Matrix.MTRANS_X], viewWidth.toFloat(), imageWidth * scale)
        val dy = computeTranslation(values[Matrix.MTRANS_Y], viewHeight.toFloat(), imageHeight * scale)
        matrix.postTranslate(dx, dy)
    }

    fun fitImageToView() {
        // With any zero view or image dimension no fit is possible, so touch handling stays off.
        if (viewWidth == 0 || viewHeight == 0 || imageWidth <= 0f || imageHeight <= 0f) {
            fitApplied = true
            return
        }
        fitApplied = false
        // Example: a 1080x1920 view and a 2160x1080 image give min(0.5, 1.78) = 0.5, a maxScale of
        // 4, a scaled size of 1080x540 and a transY of 690.
        minScale = min(viewWidth / imageWidth, viewHeight / imageHeight)
        maxScale = minScale * 8

        val scaledW = imageWidth * minScale
        val scaledH = imageHeight * minScale

        val transX = (viewWidth - scaledW) / 2f
        val transY = (viewHeight - scaledH) / 2f

        val m = Matrix()
        m.postScale(minScale, minScale)
        m.postTranslate(transX, transY)
        imageMatrix = m
    }

    fun updateParentTouchIntercept() {
        // The 1% margin keeps a scale barely above the fit scale from counting as zoomed.
        parent?.requestDisallowInterceptTouchEvent(getCurrentScale() > minScale * 1.01f)
    }

    override fun onDetachedFromWindow() {
        flingAnimator?.cancel()
        flingAnimator = null
        stopFling()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // Every size change refits, which discards the current zoom and pan.
        fitImageToView()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until a fit exists, or while zoom is disabled, events get the default ImageView
        // handling.
        if (!zoomEnabled || fitApplied) {
            return super.onTouchEvent(event)
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            flingAnimator?.cancel()
            flingAnimator = null
            stopFling()
            // Records the drag anchor and stops any fling so the new touch takes over.
            lastTouchPoint.set(event.x, event.y)
            updateParentTouchIntercept()
        }

        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger starts a pinch, so the parent must not intercept it.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The remaining pointer becomes the drag anchor so the next move does not jump:
                // pointer 1 if pointer 0 lifted, otherwise pointer 0.
                val pointerIndex = if (event.actionIndex == 0) 1 else 0
                lastTouchPoint.set(event.getX(pointerIndex), event.getY(pointerIndex))
            }

            MotionEvent.ACTION_MOVE -> {
                // Drags only when no pinch is in progress; the delta from the last point is
                // applied and then clamped.
                if (!scaleDetector.isInProgress) {
                    val matrix = Matrix(imageMatrix)
                    matrix.postTranslate(
                        event.x - lastTouchPoint.x,
                        event.y - lastTouchPoint.y
                    )
                    clampTranslation(matrix)
                    imageMatrix = matrix
                    lastTouchPoint.set(event.x, event.y)
                }
            }
        }
        return true
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        bm?.let {
            // A null bitmap or drawable keeps the old sizes and matrix.
            imageWidth = it.width.toFloat()
            imageHeight = it.height.toFloat()
            fitImageToView()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        drawable?.let {
            // Drawables with no intrinsic size report -1, which fitImageToView treats as not
            // fittable.
            imageWidth = it.intrinsicWidth.toFloat()
            imageHeight = it.intrinsicHeight.toFloat()
            fitImageToView()
        }
    }

    companion object {
        /** Limits a scale factor so the resulting scale stays between the view's min and max scale. */
        @JvmStatic
        fun clampScaleFactor(view: ZoomableImageView, scaleFactor: Float): Float {
            // Example: a current scale of 2, a maxScale of 4 and a factor of 3 give a target of 6,
            // so the factor returned is 4 / 2 = 2.
            val targetScale = view.getCurrentScale() * scaleFactor
            if (targetScale < view.minScale) {
                return view.minScale / view.getCurrentScale()
            }
            if (targetScale > view.maxScale) {
                return view.maxScale / view.getCurrentScale()
            }
            return scaleFactor
        }

        @JvmStatic
        fun currentScaleOf(view: ZoomableImageView): Float = view.getCurrentScale()

        /** Offset that moves [translation] back into the allowed range for the content. */
        @JvmStatic
        fun computeTranslation(translation: Float, viewSize: Float, contentSize: Float): Float {
            // Example: a view of 500 and content of 300 give bounds of (100, 100), so a
            // translation of 40 returns 60.
            val (minTranslation, maxTranslation) = translationBounds(viewSize, contentSize)
            return if (translation < minTranslation) {
                minTranslation - translation
            } else if (translation > maxTranslation) {
                maxTranslation - translation
            } else {
                0f
            }
        }

        /** Allowed translation range: centered when the content fits, edge-aligned otherwise. */
        @JvmStatic
        fun translationBounds(viewSize: Float, contentSize: Float): Pair<Float, Float> {
            // Example: a view of 1000 and content of 1500 give (-500, 0), so the left edge may sit
            // anywhere from -500 to 0.
            return if (contentSize <= viewSize) {
                val centered = (viewSize - contentSize) / 2.0f
                Pair(centered, centered)
            } else {
                Pair(viewSize - contentSize, 0.0f)
            }
        }
    }
}
