/*
 * The target is typed Object and cast only for kind 1, so a kind-1 listener needs a
 * ZoomableImageView. Each event scales a copy of the current matrix, and the view receives it only
 * after its translation is clamped.
 */
package com.rennero.sellquick.camerascan.presentation.fragments;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.zoho.livechat.android.ui.customviews.ZoomableImageView;

/** Pinch handling; kind 1: zooms a ZoomableImageView about the pinch focus, within its scale bounds. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Object target;
    public final int kind;

    public ScaleListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Returning false marks the event unhandled, so the detector keeps accumulating the scale
        // factor from the gesture start.
        if (kind != 1) {
            return false;
        }
        ZoomableImageView view = (ZoomableImageView) target;
        float factor = ZoomableImageView.clampScaleFactor(view, detector.getScaleFactor());
        Matrix matrix = new Matrix(view.getImageMatrix());
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        view.clampTranslation(matrix);
        view.setImageMatrix(matrix);
        view.updateParentTouchIntercept();
        return true;
    }
}
