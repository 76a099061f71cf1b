@file:JvmName("g_2")

package androidx.compose.ui.draw

import androidx.compose.ui.graphics.X_2
import androidx.compose.ui.q_2

/** [modifier] clipped to [shape]: a thin adapter to [clip]. */
fun b(modifier: q_2, shape: X_2): q_2 = q_2(modifier.modifier.clip(shape.shape))
