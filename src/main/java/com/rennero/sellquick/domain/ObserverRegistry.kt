/*
 * Collects observers in a list, skipping null and any already present by equals.
 */
package com.rennero.sellquick.domain

/** Observers of domain changes. */
class ObserverRegistry {
    val observers = ArrayList<Any>()

    fun addObserver(observer: Any?) {
        if (observer != null && observer !in observers) observers.add(observer)
    }
}
