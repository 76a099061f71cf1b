package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.X_2
import androidx.compose.ui.unit.dp

/** Rounded-corner shapes for compiled composable code. */
object RoundedCorners {
    /** All four corners rounded by [radius] dp. */
    @JvmStatic
    fun roundedCornerShape(radius: Float): X_2 = X_2(RoundedCornerShape(radius.dp))
}
