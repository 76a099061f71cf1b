package specs

/** Builds an item's spec: its id and one value. */
class SpecBuilder(private val id: Int) {
    private var value = 0

    fun withValue(value: Int): SpecBuilder = apply { this.value = value }

    fun build(): Pair<Int, Int> = id to value
}
