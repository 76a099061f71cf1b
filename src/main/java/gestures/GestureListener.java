/*
 * Handles double taps and flings for a zoomable image when kind is 5; any other kind declines both
 * gestures by returning false. Kind 5 casts the target to ZoomableImageView, so it must be paired
 * with one.
 */
package gestures;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zoho.livechat.android.ui.customviews.FlingRunnable;
import com.zoho.livechat.android.ui.customviews.ZoomableImageView;

/**
 * Tap gestures; kind 5, a ZoomableImageView: a double tap zooms in 2.5 times about the tap (or back to
 * fit when zoomed), a fling keeps the pan going.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public GestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (kind != 5) {
            return false;
        }
        ZoomableImageView view = (ZoomableImageView) target;
        float current = ZoomableImageView.currentScaleOf(view);
        // Above 1.01 times the minimum scale, the factor returns to the minimum: current 3 and
        // minimum 1 give 1/3. At or near the minimum, the view clamps a 2.5 zoom.
        float factor = current > view.getMinScale() * 1.01f ? view.getMinScale() / current
                : ZoomableImageView.clampScaleFactor(view, 2.5f);
        // The matrix is a copy, so scaling and clamping finish before the view's matrix is
        // replaced.
        Matrix matrix = new Matrix(view.getImageMatrix());
        matrix.postScale(factor, factor, e.getX(), e.getY());
        view.clampTranslation(matrix);
        view.setImageMatrix(matrix);
        view.updateParentTouchIntercept();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (kind != 5) {
            return false;
        }
        ZoomableImageView view = (ZoomableImageView) target;
        // Any running fling is stopped before a new one is posted. The velocities are truncated to
        // whole pixels.
        view.stopFling();
        FlingRunnable fling = new FlingRunnable(view, (int) velocityX, (int) velocityY);
        view.setFlingRunnable(fling);
        view.postOnAnimation(fling);
        return true;
    }
}
