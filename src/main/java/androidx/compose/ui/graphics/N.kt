package androidx.compose.ui.graphics

/** The app's handle on a Compose [Brush]. */
class N(@JvmField val brush: Brush)
