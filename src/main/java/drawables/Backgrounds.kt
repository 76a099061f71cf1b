package drawables

import android.graphics.drawable.GradientDrawable
import android.view.View

/** A rounded rectangle of [color] as the view's background. */
fun View.applyRoundedBackground(cornerRadius: Int, color: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = cornerRadius.toFloat()
    }
}

/** A rectangle of [color] with the eight corner radii given (x, y per corner) as the view's background. */
fun View.applyCornerRadiiBackground(cornerRadii: FloatArray, color: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        this.cornerRadii = cornerRadii
    }
}
