package com.rennero.sellquick.commonclient.hub

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** Client settings kept in the key-value store. */
class ClientSettings(private val store: KeyValueStore) {
    fun isExternalInputEnabled(): Boolean = store.getBoolean("external_input_enabled")
}
