package androidx.compose.runtime

/** The app's composer look-alike (the Composer parameter of compiled composable code): wraps Compose's own [Composer]. */
open class k_2(@JvmField val composer: Composer)
