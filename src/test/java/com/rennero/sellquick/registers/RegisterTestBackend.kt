package com.rennero.sellquick.registers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.internal.mlkit_vision_barcode.G5_2
import com.rennero.client.client.ArticlesFilterCollector
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.AppDatabase
import di.AppComponent
import network.RequestContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.PosBackendStub

/** What a signed-in device has: the back end's address, a session, a network and an ANDROID_ID. */
class RegisterTestBackend : AutoCloseable {
    val server = PosBackendStub()
    val context: Context = RuntimeEnvironment.getApplication()
    val store: KeyValueStore = AppDatabase.getInstance(context).keyValueStore()

    init {
        store.putString("signUpLibrary_baseUrl", server.baseUrl())
        // The store outlives a test: no register or location set yet.
        listOf("registerId", "registerName").forEach { store.putString(it, "") }
        listOf("locationId", "warehouseId", "profile_id").forEach { store.putLong(it, 0) }
        listOf("isLocationWise", "isWarehouseWise").forEach { store.putBoolean(it, false) }
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        ArticlesFilterCollector.cookie = "session=1"
        AppComponent.instance = AppComponent(ArticlesFilterCollector(object : RequestContext {
            override fun onAuthFailure(error: G5_2?) {}
            override fun authTokens() = hashMapOf("token" to "t")
            override fun userAgent(tagged: Boolean) = "test"
            override fun settings() = RequestContext.Settings("standard")
        }, store))
        online(true)
    }

    fun online(connected: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    override fun close() = server.close()

    /** Records one result and waits for it, running the main looper meanwhile. */
    class Result : GftUtilsCompanion() {
        @Volatile var value: Any? = null
        @Volatile var error: Throwable? = null
        @Volatile var done = false

        override fun onSuccess(result: Any?) { value = result; done = true }

        override fun onError(error: Throwable) { this.error = error; done = true }

        fun await(): Result = apply { until { done } }
    }

    companion object {
        fun until(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
    }
}
