package models

/** An item built by [builders.ItemBuilder]: its spec (id, value), if one was set. */
data class BuiltItem(val spec: Pair<Int, Int>?)
