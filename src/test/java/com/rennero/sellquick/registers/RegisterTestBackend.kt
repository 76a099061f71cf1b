package com.rennero.sellquick.registers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.internal.mlkit_vision_barcode.G5_2
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import com.rennero.client.client.ArticlesFilterCollector
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.AppDatabase
import di.AppComponent
import network.RequestContext
import di.AppRequestContext
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registration.presentation.ui.RegistrationFragment
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.WebViewActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.AccountsServerStub
import stubs.PosBackendStub
import java.net.HttpURLConnection
import java.net.URL

/**
 * What a signed-in device has: the back end's address, a session, a network and an ANDROID_ID; the session cookie comes
 * from a sign-in on the accounts stand-in through the sales screen's registration screen ([signedIn] false: a device
 * nobody signed in on yet).
 */
class RegisterTestBackend(signedIn: Boolean = true) : AutoCloseable {
    val server = PosBackendStub()
    val accounts = AccountsServerStub()
    val context: Context = RuntimeEnvironment.getApplication()
    val store: KeyValueStore = AppDatabase.getInstance(context).keyValueStore()

    init {
        store.putString("signUpLibrary_baseUrl", server.baseUrl())
        // The store outlives a test: no register or location set yet, nothing synced.
        listOf("registerId", "registerName").forEach { store.putString(it, "") }
        com.rennero.sellquick.sync.SalesSync.collections.values.forEach { store.putLong("lastSyncTS_$it", 0) }
        listOf("locationId", "warehouseId", "profile_id").forEach { store.putLong(it, 0) }
        listOf("isLocationWise", "isWarehouseWise").forEach { store.putBoolean(it, false) }
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The app's session (its sign-in token), except that a refused request does not sign the screen out.
        AppComponent.instance = AppComponent(ArticlesFilterCollector(object : RequestContext by AppRequestContext(context) {
            override fun onAuthFailure(error: G5_2?) {}
        }, store))
        AppContext.instance(context).apiClientInstance = null
        online(true)
        accounts.addAccount("ana@example.com", "s3cret", "Ana", "Lima")
        context.getSharedPreferences("IAMOAuthPrefs", 0).edit().putString("accounts_server_url", accounts.baseUrl()).commit()
        IAMConfig.getInstance().let { it.selectedLoginModel = it.supportedDCs[0]; it.mdmToken = null }
        if (signedIn) {
            // Signed in as a user signs in: on the launched sales screen, whose sign-in screen then moves on to the
            // register selection (no register yet); that screen is then closed.
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val screen = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup()
            shadowOf(Looper.getMainLooper()).idle()
            signIn(screen.get())
            until { screen.get().supportFragmentManager.findFragmentByTag("RegisterSelectionFragment") != null }
            screen.pause().stop().destroy()
        }
    }

    /** The sign-in a user makes from [host]'s registration screen: its button, the log-in page's form, the redirect. */
    fun signIn(host: FragmentActivity) {
        (host.supportFragmentManager.findFragmentByTag("Registration") as RegistrationFragment).signInButton!!.performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val post = URL(accounts.baseUrl() + "/signin").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(AccountsServerStub.signInForm("ana@example.com", "s3cret", IAMConfig.getInstance().redirectUrl).toByteArray()) }
        val web: WebView = page.webView!!
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, post.getHeaderField("Location"))
        until { page.isFinishing }
    }

    fun online(connected: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    override fun close() {
        // A sync the screen started, or was about to start, ends, and its outcome is delivered, within this test rather than
        // the next one (whose stand-in it would otherwise miss).
        until { shadowOf(Looper.getMainLooper()).idle(); Thread.getAllStackTraces().keys.none { it.name == "sales-sync" } }
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
        accounts.close()
    }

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
