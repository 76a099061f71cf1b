package androidx.compose.runtime

/** The app's ComposerImpl look-alike: its group calls are handed to the wrapped [Composer]. */
class o_2(composer: Composer) : k_2(composer) {
    /** Starts a replaceable group under [key]. */
    fun b0(key: Int) = composer.startReplaceableGroup(key)

    /** Ends the current group: a node's when [isNode], else the replaceable group. */
    fun q(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceableGroup()
}
