package com.rennero.sellquick.core.domain.model

/** A one-shot value: [consume] hands it out the first time and null after that. */
class Consumable<T>(private val value: T) {
    private var consumed = false

    @Synchronized
    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
