package com.rennero.sellquick.core.framework

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** Preferences kept in the key-value store. */
class PreferenceStore(val keyValueStore: KeyValueStore)
