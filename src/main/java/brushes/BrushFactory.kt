package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.N
import androidx.compose.ui.graphics.x_2

object BrushFactory {
    /** A vertical gradient over [colors]; bit 1 of [mask] leaves the start at its default. */
    @JvmStatic
    fun createGradient(colors: List<x_2>, startY: Float, mask: Int) =
        N(Brush.verticalGradient(colors.map { Color(it.a.toULong()) }, if (mask and 2 != 0) 0f else startY))
}
