package androidx.compose.ui

/** The app's Modifier look-alike: wraps Compose's own [Modifier]. */
open class q_2(@JvmField val modifier: Modifier)
