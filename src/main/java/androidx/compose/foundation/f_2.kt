@file:JvmName("f_2")

package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.X_2
import androidx.compose.ui.q_2

/** [modifier] with a [color] (packed colour value) background in [shape]: a thin adapter to [background]. */
fun g(modifier: q_2, color: Long, shape: X_2): q_2 = q_2(modifier.modifier.background(Color(color.toULong()), shape.shape))
