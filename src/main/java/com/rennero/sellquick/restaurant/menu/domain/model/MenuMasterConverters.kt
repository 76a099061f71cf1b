package com.rennero.sellquick.restaurant.menu.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room converters: a list of strings stored as a JSON array. */
class MenuMasterConverters {
    private val gson = Gson()

    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    fun toStringList(json: String?): List<String>? = json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
