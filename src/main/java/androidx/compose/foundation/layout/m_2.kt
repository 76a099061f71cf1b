@file:JvmName("m_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** Children spaced [space] dp apart: a thin adapter to [Arrangement.spacedBy]. */
fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
