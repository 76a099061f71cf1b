package com.rennero.sellquick

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.observer.ApplicationObserver
import com.rennero.sellquick.observer.DomainObserver
import com.rennero.sellquick.services.RegisterService
import salesobserver.SalesObserver
import di.AppComponent

/** The app's stores, one per process: its key-value settings, register settings and tables. */
class AppDatabase private constructor(val context: Context) {
    private val keyValueStore = KeyValueStore(context.getSharedPreferences(KEY_VALUE_FILE, Context.MODE_PRIVATE))

    fun keyValueStore(): KeyValueStore = keyValueStore

    fun appSettings(): AppSettings = AppSettings(keyValueStore)

    /** The sales flow's context (its stock checks), the app's own. */
    fun getSalesModule(): salescontext.SalesContext = AppContext.instance(context).salesContext()

    fun tableManager(): TableManager = TableManager(context)

    /** Opens the app's Room database (its migrations run on the first open). */
    fun initialize() {
        com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
    }

    companion object {
        const val KEY_VALUE_FILE = "com.rennero.sellquick.key_value_store"

        @Volatile
        private var instance: AppDatabase? = null

        // The sales screen's shared objects (the same static API as BrandingContext).
        @Volatile
        var context: Context? = null

        @Volatile
        var configProvider: Any? = null

        @Volatile
        var domainObserver: DomainObserver? = null

        @Volatile
        var applicationObserver: ApplicationObserver? = null

        @Volatile
        var salesObserver: SalesObserver? = null

        /** Where the app's base listener (the application observer) is kept. */
        val modelContext: ModelContext? = ModelContext()

        class ModelContext {
            var baseApplicationListener: Any? = null
                private set

            fun setBaseApplicationListener(listener: Any?) {
                baseApplicationListener = listener
            }
        }

        var domainContext: DomainContext?
            get() = BrandingContext.domainContext
            set(value) {
                BrandingContext.domainContext = value
            }

        fun appContext(): AppContext = AppContext.instance(MainApplication.instance())

        fun keyValueStore(): KeyValueStore = getInstance(MainApplication.instance()).keyValueStore()

        @Volatile
        private var syncService: RegisterService? = null

        @JvmStatic
        fun getInstance(): AppDatabase = getInstance(MainApplication.instance())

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
