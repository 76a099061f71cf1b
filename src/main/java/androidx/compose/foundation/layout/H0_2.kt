@file:JvmName("H0_2")

package androidx.compose.foundation.layout

import androidx.compose.runtime.k_2
import androidx.compose.ui.i_2

/** The row layout for [arrangement] and [alignment] (the composer and its cache key are the caller's). */
@Suppress("UNUSED_PARAMETER")
fun b(arrangement: Arrangement.Horizontal, alignment: i_2, composer: k_2, cacheId: Int): I0_2 = I0_2(arrangement, alignment.alignment)
