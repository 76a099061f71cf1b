package androidx.compose.runtime

/** The app's restart-scope look-alike: the scope recomposes by running [d] (set by the group's code). */
class C0_2(scope: ScopeUpdateScope) {
    @JvmField
    var d: ((k_2, Int) -> Unit)? = null

    init {
        scope.updateScope { composer, changed -> d?.invoke(o_2(composer), changed) }
    }
}
