package com.rennero.sellquick.domain

import com.rennero.sellquick.core.DalnovikAppDatabase

/** The organisation's settings, synced into the Configuration table (one row per tag). */
class ConfigSettings(private val database: DalnovikAppDatabase) {
    /** A setting's value; an absent tag reads as empty. */
    class ConfigValue(private val value: String?, private val lov: String?) {
        fun dataValue(): String = value ?: ""

        fun lovValue(): String = lov ?: ""

        /** On when the value is 1, true, yes or y. */
        fun switchValue(): Boolean = value?.trim()?.lowercase() in setOf("1", "true", "yes", "y")

        /** The value, or [default] when the tag is absent or empty. */
        fun dataValue(default: String): String = if (value.isNullOrEmpty()) default else value

        /** The value as a number (e.g. an id); 0 when absent or not a number. */
        fun longValue(): Long = value?.trim()?.toLongOrNull() ?: 0L
    }

    fun getSetting(tagId: String): ConfigValue =
        database.openHelper.readableDatabase.query("SELECT configValue, lov FROM Configuration WHERE tagId = ? LIMIT 1", arrayOf<Any?>(tagId)).use {
            if (it.moveToFirst()) ConfigValue(it.getString(0), it.getString(1)) else ConfigValue(null, null)
        }

    fun getSwitch(tagId: String): ConfigValue = getSetting(tagId)
}
