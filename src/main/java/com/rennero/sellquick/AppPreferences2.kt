package com.rennero.sellquick

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/**
 * The sales screen's settings: the app's key-value store (read and written under the names
 * [keyValueStore], [store], [preferences] and [editor]) and the device's network state.
 */
class AppPreferences2(private val context: Context) {
    val keyValueStore: KeyValueStore = BrandingContext.keyValueStore(context)
    val store: KeyValueStore get() = keyValueStore
    val preferences: KeyValueStore get() = keyValueStore
    val editor: KeyValueStore get() = keyValueStore

    /** True when the active network reaches the internet. */
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The register's details must be fetched again (its settings changed on the back office). */
    var shouldFetchRegisterDetails: Boolean
        get() = keyValueStore.getBoolean("should_fetch_register_details")
        set(value) = keyValueStore.putBoolean("should_fetch_register_details", value)

    /** Sign-in finished on this device (set when sign-up or sign-in completes). */
    fun isUserSignedIn(): Boolean = keyValueStore.getBoolean("loginCompleted")

    /** The signed-in user's id. */
    fun currentUser(): String = keyValueStore.getString("userId")

    fun hasMultipleCompanies(): Boolean = keyValueStore.getBoolean("hasMultipleCompanies")

}
