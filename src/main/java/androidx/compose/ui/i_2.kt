package androidx.compose.ui

/** The app's vertical Alignment look-alike: wraps Compose's own [Alignment.Vertical]. */
class i_2(@JvmField val alignment: Alignment.Vertical)
