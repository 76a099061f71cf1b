package com.rennero.sellquick

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.observer.CartObserver
import com.rennero.sellquick.repository.FunctionalityResetRepository

/**
 * The app's branded shared state: its hub ([appContext]), its domain and its settings store. The
 * screens reach it through the statics; an instance gives the same things for one context.
 */
class BrandingContext(private val context: Context) {

    fun appContext(): AppContext = AppContext.instance(context)

    fun keyValueStore(): KeyValueStore = keyValueStore(context)

    fun appPreferences(): AppPreferences2 = AppPreferences2(context)

    // The sales screen's branding: the resumed sales screen, its cart observer, the branding
    // settings (config), the reset repository and the signed-in user's log-in info.
    var salesActivity: SalesActivity?
        get() = Companion.salesActivity
        set(value) {
            Companion.salesActivity = value
        }

    val loginInfoDao: MutableMap<String, Any> get() = loginInfo

    fun cartObserver(): CartObserver = sharedCartObserver

    fun observer(): CartObserver = sharedCartObserver

    fun config(): BrandingSettings = brandingSettings()

    fun functionalityResetRepository(): FunctionalityResetRepository =
        FunctionalityResetRepository(AppDatabase.getInstance(context).tableManager())

    /** Applies the branding settings to the app's shared state (read again on the next access). */
    fun applyBranding() = refresh()

    companion object {
        /** The SharedPreferences file of the app's key-value settings. */
        const val KEY_VALUE_STORE = "com.rennero.sellquick.key_value_store"

        /** The app's domain context (the one [CartHolder] keeps). */
        var domainContext: DomainContext?
            get() = com.rennero.sellquick.commonclient.CartHolder.getDomainContext()
            set(value) = com.rennero.sellquick.commonclient.CartHolder.setDomainContext(value)

        fun appContext(): AppContext = AppContext.instance(MainApplication.instance())

        fun keyValueStore(): KeyValueStore = keyValueStore(MainApplication.instance())

        fun appPreferences(): AppPreferences2 = AppPreferences2(MainApplication.instance())

        @Volatile
        var salesActivity: SalesActivity? = null

        private val loginInfo = HashMap<String, Any>()
        private val sharedCartObserver = CartObserver()

        @Volatile
        private var settings: BrandingSettings? = null

        /** The branding settings stored with the register (`sync_button_enabled`). */
        fun brandingSettings(): BrandingSettings = settings ?: BrandingSettings(
            keyValueStore().let { !it.isKeyPresent("sync_button_enabled") || it.getBoolean("sync_button_enabled") }
        ).also { settings = it }

        fun refresh() {
            settings = null
        }

        @JvmStatic
        fun keyValueStore(context: Context): KeyValueStore =
            KeyValueStore(context.applicationContext.getSharedPreferences(KEY_VALUE_STORE, Context.MODE_PRIVATE))
    }
}
