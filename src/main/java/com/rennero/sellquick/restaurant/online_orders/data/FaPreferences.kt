package com.rennero.sellquick.restaurant.online_orders.data

import android.content.Context
import com.rennero.sellquick.commonclient.AppContext

/** The food-aggregator (online order) switches, e.g. FA_AUTO_KOT and FA_PRT_DLVSLP, from the synced configurations; [defaultValue] when absent. */
class FaPreferences(private val context: Context) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        AppContext.instance(context).domainContext().getConfig().getSetting(key).let { if (it.dataValue().isEmpty()) defaultValue else it.switchValue() }
}
