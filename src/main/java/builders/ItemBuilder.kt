package builders

import models.BuiltItem

/** Builds an item from the spec set on it. */
class ItemBuilder {
    private var spec: Pair<Int, Int>? = null

    fun setSpec(spec: Pair<Int, Int>) {
        this.spec = spec
    }

    fun build(): BuiltItem = BuiltItem(spec)
}
