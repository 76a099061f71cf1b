package com.rennero.sellquick

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.services.RegisterService
import di.AppComponent

/** The app's stores, one per process: its key-value settings, register settings and tables. */
class AppDatabase private constructor(val context: Context) {
    private val keyValueStore = KeyValueStore(context.getSharedPreferences(KEY_VALUE_FILE, Context.MODE_PRIVATE))

    fun keyValueStore(): KeyValueStore = keyValueStore

    fun appSettings(): AppSettings = AppSettings(keyValueStore)

    fun tableManager(): TableManager = TableManager(context)

    companion object {
        const val KEY_VALUE_FILE = "com.rennero.sellquick.key_value_store"

        @Volatile
        private var instance: AppDatabase? = null

        @Volatile
        private var syncService: RegisterService? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) { instance ?: AppDatabase(context.applicationContext).also { instance = it } }

        /** The service that saves what the server sends for this register (made on first use). */
        @JvmStatic
        fun getSyncService(): RegisterService = syncService ?: synchronized(this) {
            syncService ?: MainApplication.instance().let {
                RegisterService(it, AppComponent.instance, getInstance(it).keyValueStore())
            }.also { syncService = it }
        }
    }
}
