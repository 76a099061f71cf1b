package com.rennero.sellquick.restaurant.order_posting.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room converters: an order's tax breakdown (one object per tax) stored as a JSON array. */
class OrderTaxConverter {
    private val gson = Gson()

    fun fromTaxes(list: List<Map<String, Any?>>?): String? = list?.let { gson.toJson(it) }

    fun toTaxes(json: String?): List<Map<String, Any?>>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Map<String, Any?>>>() {}.type) }
}
