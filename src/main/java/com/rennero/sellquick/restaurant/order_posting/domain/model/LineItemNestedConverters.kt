package com.rennero.sellquick.restaurant.order_posting.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room converters: a line item's nested objects (modifiers, taxes, mapped items) stored as a JSON array. */
class LineItemNestedConverters {
    private val gson = Gson()

    fun fromNested(list: List<Map<String, Any?>>?): String? = list?.let { gson.toJson(it) }

    fun toNested(json: String?): List<Map<String, Any?>>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Map<String, Any?>>>() {}.type) }
}
