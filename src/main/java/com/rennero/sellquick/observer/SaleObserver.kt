package com.rennero.sellquick.observer

/** Told when a sale was made; hands it on to the screens listening (e.g. a list of this device's sales). */
class SaleObserver {
    private val listeners = ArrayList<Runnable>()

    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    fun notifyChanged() {
        listeners.toList().forEach { it.run() }
    }
}
