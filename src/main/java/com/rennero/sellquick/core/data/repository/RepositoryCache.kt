package com.rennero.sellquick.core.data.repository

/** Cached repository look-ups; invalidated when the data changes (sync, logout). */
object RepositoryCache {
    private val entries = HashMap<String, Any?>()

    fun get(key: String): Any? = synchronized(entries) { entries[key] }

    fun put(key: String, value: Any?) = synchronized(entries) { entries[key] = value }

    @JvmStatic
    fun invalidate() = synchronized(entries) { entries.clear() }
}
