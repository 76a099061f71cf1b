package androidx.compose.runtime

/** The app's static composition local: a thin adapter to [staticCompositionLocalOf]. */
class i1_2(defaultFactory: () -> Any?) {
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)
}
