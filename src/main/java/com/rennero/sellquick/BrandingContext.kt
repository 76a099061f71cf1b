package com.rennero.sellquick

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.domain.DomainContext

/**
 * The app's branded shared state: its hub ([appContext]), its domain and its settings store. The
 * screens reach it through the statics; an instance gives the same things for one context.
 */
class BrandingContext(private val context: Context) {

    fun appContext(): AppContext = AppContext.instance(context)

    fun keyValueStore(): KeyValueStore = keyValueStore(context)

    fun appPreferences(): AppPreferences2 = AppPreferences2(context)

    companion object {
        /** The SharedPreferences file of the app's key-value settings. */
        const val KEY_VALUE_STORE = "com.rennero.sellquick.key_value_store"

        @JvmField
        @Volatile
        var domainContext: DomainContext? = null

        fun appContext(): AppContext = AppContext.instance(MainApplication.instance())

        fun keyValueStore(): KeyValueStore = keyValueStore(MainApplication.instance())

        fun appPreferences(): AppPreferences2 = AppPreferences2(MainApplication.instance())

        @JvmStatic
        fun keyValueStore(context: Context): KeyValueStore =
            KeyValueStore(context.applicationContext.getSharedPreferences(KEY_VALUE_STORE, Context.MODE_PRIVATE))
    }
}
