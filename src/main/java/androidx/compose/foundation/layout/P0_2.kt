@file:JvmName("P0_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.q_2
import androidx.compose.ui.unit.dp

/** [modifier] padded by [padding] dp on every side: a thin adapter to [padding]. */
fun f(padding: Float, modifier: q_2): q_2 = q_2(modifier.modifier.padding(padding.dp))
