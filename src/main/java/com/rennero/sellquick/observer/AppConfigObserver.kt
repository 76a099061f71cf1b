package com.rennero.sellquick.observer

/** The app's configuration values by key (e.g. "versionName"). */
class AppConfigObserver(private val values: Map<String, Any?> = emptyMap()) {
    fun getValue(key: String): Any? = values[key]
}
