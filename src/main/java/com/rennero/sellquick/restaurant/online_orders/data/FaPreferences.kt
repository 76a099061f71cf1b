package com.rennero.sellquick.restaurant.online_orders.data

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.AppPreferences

/** The food-aggregator (online order) settings, e.g. FA_AUTO_KOT and FA_PRT_DLVSLP, in the app's preferences. */
class FaPreferences(private val context: Context) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppPreferences.getBoolean(context, key, defaultValue)
}
