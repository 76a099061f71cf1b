package androidx.compose.ui.graphics

/** The app's Shape look-alike: wraps Compose's own [Shape]. */
open class X_2(@JvmField val shape: Shape)
