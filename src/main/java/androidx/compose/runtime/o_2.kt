package androidx.compose.runtime

/** The app's ComposerImpl look-alike: its group calls are handed to the wrapped [Composer]. */
class o_2(composer: Composer) : k_2(composer) {
    /** Starts a replaceable group under [key]. */
    fun b0(key: Int) = composer.startReplaceableGroup(key)

    /** Ends the current group: a node's when [isNode], else the replaceable group. */
    fun q(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceableGroup()

    /** Starts a restart group under [key]. */
    fun d0(key: Int): Composer = composer.startRestartGroup(key)

    /** Whether [value] differs from the one this slot held. */
    fun g(value: Any?): Boolean = composer.changed(value)

    /** Whether the group may be skipped. */
    fun D(): Boolean = composer.skipping

    /** The slot's remembered value, or [j_2.a] when it has none. */
    fun Q(): Any? = composer.rememberedValue()

    fun l0(value: Any?) = composer.updateRememberedValue(value)

    fun V() = composer.skipToGroupEnd()

    /** Ends the restart group: its scope, when it can be recomposed. */
    fun u(): C0_2? = composer.endRestartGroup()?.let { C0_2(it) }
}
