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
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.modals.RegisterSelectionDialog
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

    init {
        // On a fresh install the app's stores and register service (one per process) are this test's app's.
        if (!signedIn) listOf("instance", "syncService").forEach { AppDatabase::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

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

    /** What the back office holds in [collection]: an object of [fields] (syncTS 1 unless given). */
    fun hold(collection: String, vararg fields: Pair<String, Any>) = server.store("/api/v1/$collection", hashMapOf<String, Any>("syncTS" to 1, *fields))

    /** The back office's restaurant order [uid] (order id 9, number T-9) and its [lines] (name, quantity, price). */
    fun holdOrder(uid: String, vararg lines: Triple<String, Double, Double>) {
        hold("restaurantorders", "id" to uid, "client_uid" to uid, "order_id" to 9, "order_no" to 9, "order_prefix" to "T-", "order_sequence_digits" to 1, "order_type_id" to "dine_in",
            "service_mode" to 0, "salePrimaryKey" to "", "isSynced" to 1)
        lines.forEachIndexed { i, (name, quantity, price) ->
            hold("lineitems", "id" to "$uid-$i", "line_item_client_uid" to "$uid-$i", "order_client_uid" to uid, "kot_client_uid" to "k", "last_modified_time" to i,
                "item_id" to "${100 + i}", "name" to name, "quantity" to quantity, "price" to price, "amount" to quantity * price, "prep_notes" to "", "sharing_count" to 1)
        }
    }

    /** The sales screen launched and signed in (on a device nobody signed in on), the back office's register (with [fields]) picked, and the full sync that follows ended. */
    fun pickRegister(vararg fields: Pair<String, Any>): SalesActivity {
        hold("registers", "id" to 7, "name" to "Front", "registerKey" to "device-1", "locationCodes" to "BLR", "divisionId" to 1, "companyId" to 9, "isProductMapped" to 1,
            "invoicePrefix" to "INV-", "invoiceSequence" to 1, "orderSequence" to 1, "invoiceSequenceDigits" to 4, "orderSequenceDigits" to 4, *fields)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val screen = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        signIn(screen)
        until { screen.supportFragmentManager.findFragmentByTag("RegisterSelectionFragment") != null && !CommonClientController.isSyncInProgress }
        val picker = screen.supportFragmentManager.findFragmentByTag("RegisterSelectionFragment") as RegisterSelectionDialog
        picker.listView.adapter.getView(0, null, picker.listView).performClick()
        picker.submitButton!!.performClick()
        until { !picker.isAdded && !CommonClientController.isSyncInProgress }
        return screen
    }

    fun online(connected: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    override fun close() {
        endSyncs()
        // A picked register's table service doesn't outlive the test.
        store.putBoolean("isTableServiceEnabled", false)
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
        /**
         * A sync a screen started, or was about to start, ends, and its outcome is delivered, within this test rather than
         * the next one (whose stand-in or screen it would otherwise meet); so does one that the delivered outcome starts.
         */
        fun endSyncs() = until { shadowOf(Looper.getMainLooper()).idle(); !CommonClientController.isSyncInProgress && Thread.getAllStackTraces().keys.none { it.name == "sales-sync" } }

        fun until(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 60_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
    }
}
