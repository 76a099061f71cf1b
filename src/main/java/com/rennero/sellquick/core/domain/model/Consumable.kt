package com.rennero.sellquick.core.domain.model

/** A value that is handled once: [consume] gives it the first time only. */
class Consumable<T>(private val value: T) {
    private var consumed = false

    fun consume(): T? = if (consumed) null else value.also { consumed = true }
}
