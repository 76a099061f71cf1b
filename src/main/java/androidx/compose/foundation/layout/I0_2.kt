package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment

/** The app's row layout: how a row spaces and aligns its children. */
class I0_2(@JvmField val arrangement: Arrangement.Horizontal, @JvmField val alignment: Alignment.Vertical)
