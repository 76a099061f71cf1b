/*
 * Reads store values as strings: Observer.getValue checks presence first and gives null for a key
 * the store lacks.
 */
package com.rennero.sellquick.commonclient.hub

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** Reads app preferences by key. */
class PreferenceHolder(store: KeyValueStore) {
    class Observer(private val store: KeyValueStore) {
        fun getValue(key: String): Any? = if (store.isKeyPresent(key)) store.getString(key) else null
    }

    val observer = Observer(store)
}
