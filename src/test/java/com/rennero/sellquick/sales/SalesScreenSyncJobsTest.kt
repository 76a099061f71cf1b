/*
 * Robolectric tests that run the sales screen against a stub back end (RegisterTestBackend) and
 * check what its syncs send and store. A sale is completed on the screen, and the sales endpoint
 * is then failed, cleared or taken offline. The tests read the sync-button badge, the offline bill
 * count, the requests the stub records and the sales it stores, and one table in the app database.
 * The main looper is paused, so every helper drains it through idle(). Before acting, the tests
 * wait on CommonClientController.isSyncInProgress, because only one sync runs at a time. The
 * companion's helpers are shared with SalesScreenTablesReturnsTest, which reuses syncButton.
 */
package com.rennero.sellquick.sales

import com.rennero.library.utils.androidgftutils.ResultCallback
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import android.widget.ListView
import android.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import com.rennero.sellquick.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** The sales screen's sync with the back end: sales kept until sent, item availability saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenSyncJobsTest {
    /**
     * The Robolectric application, shared by the database handle and the activity launches.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * The app database's singleton opened for writing; the availability test reads its
     * ItemAvailability table with raw SQL.
     */
    private val db = DalnovikAppDatabase.getInstance(app).openHelper.writableDatabase

    @After
    fun tearDown() {
        // Clears the process-wide WorkManager instance the screen's sync work used, so the next
        // test doesn't start with this one's.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /**
     * setup() runs the activity through create, start, resume and visible, then idle() runs
     * whatever the start posted, including the start's sync kick-off.
     */
    private fun launch(): SalesActivity = Robolectric.buildActivity(SalesActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().also { idle() }

    /**
     * Under Robolectric's paused looper, posted main-thread work runs only when the looper is
     * drained here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls check and drains the main looper between tries, so results that background work posts
     * to the main thread get delivered; after 60 seconds the final assertTrue fails the test.
     */
    private fun until(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(check())
    }

    /**
     * Waits for the controller's static flag to clear, meaning no sync is running.
     */
    private fun syncDone() = until { !CommonClientController.isSyncInProgress }

    /**
     * Puts a line straight into the cart, bypassing the product pane, then completes it as a cash
     * sale; the tests expect a total of 3.0, which is 2.0 × 1.5.
     */
    private fun sell(activity: SalesActivity) {
        // The cart's line list is changed in place, so tenderComplete sees this line.
        activity.shoppingCartFragment.lineItems.add(ShoppingCartLineItem("1", 7L, "Tea", 2.0, 1.5))
        activity.tenderComplete(hashMapOf("tenderType" to "Cash"), null, activity)
        idle()
    }

    /** The badge beside the sync button ("" when it has none). */
    private fun badge(activity: SalesActivity): String = ((syncButton(activity).parent as? ViewGroup)?.getChildAt(1) as? TextView)?.text?.toString().orEmpty()

    /**
     * Lives on the companion so that other test classes can call it without an instance.
     */
    companion object {
        /** Product [id] as the back office keeps it on the POS stand-in (price 1.50). */
        fun product(id: Int, name: String, syncTS: Int = 10) =
            hashMapOf<String, Any>("id" to id, "name" to name, "price" to 1.5, "status" to "active", "syncTS" to syncTS, "hasVariant" to 0, "isAvailable" to true)

        /** Taps [name] on the product pane [taps] times, then the cart's Checkout, answering Yes to its [questions]. */
        fun checkOut(activity: SalesActivity, name: String, taps: Int, questions: Int) {
            // Waits until the synced catalogue holds the product before tapping it.
            RegisterTestBackend.until { activity.productCollection().products.any { it.name == name } }
            val list = activity.productCollection().requireView().findViewById<ListView>(R.id.product_list)
            // The position is looked up again before each tap, and each tap is drained, so two
            // taps of Tea add quantity 2 to the cart.
            repeat(taps) { list.performItemClick(null, activity.productCollection().products.indexOfFirst { it.name == name }, 0); idleMain() }
            // The Checkout button is picked by its text among the footer's direct children; first
            // throws if none matches.
            val footer = activity.shoppingCartFragment.requireView().findViewById<ViewGroup>(R.id.cart_footer)
            (0 until footer.childCount).map(footer::getChildAt).first { (it as? Button)?.text == activity.getString(R.string.action_checkout) }.performClick()
            // Each question is drained so its dialog shows, then answered on the latest dialog's
            // positive button.
            repeat(questions) {
                idleMain()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idleMain()
        }

        /** The app bar's sync button (its icon is described by its title). */
        fun syncButton(activity: SalesActivity): View =
            ArrayList<View>().also { activity.appBar.findViewsWithText(it, activity.getString(R.string.run_menu_sync), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

        // The same drain as idle(), because the companion can't reach the instance's helper.
        private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSaleMadeOfflineWaitsOnTheSyncButtonAndTheNextSyncSendsItOnce() {
        // use closes the stub back end when the test ends, pass or fail.
        RegisterTestBackend().use { backend ->
            val posts = { backend.server.requests.count { it.method == "POST" && it.path == "/api/v1/sales" } }
            // From here the sales endpoint answers 503 until it is cleared.
            backend.server.fail("/api/v1/sales", 503, "503", "unreachable")
            val activity = launch()
            syncDone() // the start's (one sync runs at a time)
            sell(activity)
            // The sync the sale starts can't reach the back end: the sale waits and the button counts it.
            until { posts() == 1 }
            syncDone()
            // One kept sale shows as "1" on the badge.
            until { badge(activity) == "1" }
            // Asked with a callback, the sync tells it the outcome when it ends, with the caller's code.
            val heard = ArrayList<String>()
            // The second argument comes back as the error's message: the outcome heard is "failed
            // E1".
            activity.syncOfflineSalesAndTransactions(object : ResultCallback {
                override fun onSuccess(result: Any?) { heard.add("done $result") }
                override fun onError(error: Throwable?) { heard.add("failed ${error?.message}") }
            }, "E1")
            until { heard.isNotEmpty() }
            // Exactly one outcome, the failure, since the endpoint still fails.
            assertEquals(listOf("failed E1"), heard)

            // The sales endpoint answers normally again.
            backend.server.clear("/api/v1/sales")
            syncButton(activity).performClick()
            syncDone()
            until { badge(activity) == "" }
            // Once the sale is sent, no offline bill is left.
            assertEquals(0, runBlocking { activity.countOfflineBills(activity) })
            // A GET on the same path returns what the stub stored, as a JSON object with a "sales"
            // list; single() asserts that exactly one sale arrived.
            val sent = ObjectMapper().readValue(URL(backend.server.baseUrl() + "/api/v1/sales").readText(), Map::class.java)["sales"] as List<*>
            val sale = sent.single() as Map<*, *>
            // 2.0 × 1.5 = 3.0, with an exact delta.
            assertEquals(3.0, (sale["total"] as Number).toDouble(), 0.0)
            assertEquals("Tea", ((sale["lineItems"] as List<*>).single() as Map<*, *>)["name"])

            // A fourth sync, with nothing waiting, must not add a POST.
            activity.startSync()
            syncDone()
            assertEquals("a sent sale is not sent again (sent by the sale's, the callback's and the button's sync)", 3, posts())
        }
    }

    @Test
    fun eachSyncsProductsShowOnTheProductPane() {
        RegisterTestBackend().use { backend ->
            backend.server.store("/api/v1/products", product(1, "Tea"))
            val activity = launch()
            // The start's sync brought the catalogue; a later one brings a new product.
            until { activity.productCollection().products.map { it.name } == listOf("Tea") }
            // The start's sync has to end before the button's, since only one runs at a time.
            syncDone()
            // Coffee is given a later syncTS (20) than Tea's default 10.
            backend.server.store("/api/v1/products", product(2, "Coffee", syncTS = 20))
            syncButton(activity).performClick()
            // The pane keeps Tea first and adds Coffee after it.
            until { activity.productCollection().products.map { it.name } == listOf("Tea", "Coffee") }
        }
    }

    @Test
    fun aSaleCheckedOutOfflineWaitsOnTheBadgeAndTwoQuickSyncTapsSendItOnce() {
        RegisterTestBackend().use { backend ->
            backend.server.store("/api/v1/products", product(1, "Tea"))
            val activity = launch()
            syncDone()
            // The stub goes unreachable, so the checkout's sync can't send the sale.
            backend.online(false)
            // Two taps of Tea make one line of quantity 2; offline, checkout asks one question.
            checkOut(activity, "Tea", taps = 2, questions = 1)
            until { badge(activity) == "1" }
            syncDone()
            backend.online(true)
            // Two taps in a row, without waiting for the first sync, must still send a single
            // sale.
            repeat(2) { syncButton(activity).performClick() }
            syncDone()
            until { badge(activity) == "" }
            val sent = ObjectMapper().readValue(URL(backend.server.baseUrl() + "/api/v1/sales").readText(), Map::class.java)["sales"] as List<*>
            val sale = sent.single() as Map<*, *>
            assertEquals(3.0, (sale["total"] as Number).toDouble(), 0.0)
            // The two taps arrive as one line of quantity 2.0, total 2 × 1.5 = 3.0.
            assertEquals(2.0, (((sale["lineItems"] as List<*>).single() as Map<*, *>)["quantity"] as Number).toDouble(), 0.0)
        }
    }

    @Test
    fun eachCompletedSaleStartsTheNextOnANewCart() {
        RegisterTestBackend().use { backend ->
            backend.server.fail("/api/v1/sales", 503, "503", "unreachable")
            val activity = launch()
            // The cart's id before any sale, compared after two sales.
            val first = activity.shoppingCartFragment.cart.shoppingCartUUID
            // Each sale's sync is waited out, so the second sale doesn't meet a running sync.
            repeat(2) { sell(activity); syncDone() }
            assertNotEquals(first, activity.shoppingCartFragment.cart.shoppingCartUUID)
            assertEquals("both sales wait, each under its own cart id", 2, runBlocking { activity.countOfflineBills(activity) })
        }
    }

    @Test
    fun syncRequestsCarryTheSessionsAuthHeaderAndTheSignInCookie() {
        RegisterTestBackend().use { backend ->
            val activity = launch()
            activity.startSync()
            syncDone()
            // The last products request the stub recorded, which the sync just made.
            val request = backend.server.requests.last { it.path == "/api/v1/products" }
            // The sign-in's token: the accounts server knows whose it is.
            val info = URL(backend.accounts.baseUrl() + "/oauth/user/info").openConnection() as java.net.HttpURLConnection
            info.setRequestProperty("Authorization", request.headers.getFirst("Authorization"))
            assertEquals(200, info.responseCode)
            // The Cookie header is the last session the accounts server handed out.
            assertEquals(backend.accounts.sessions.last(), request.headers.getFirst("Cookie"))
        }
    }

    @Test
    fun syncedItemAvailabilityReachesTheTable() {
        RegisterTestBackend().use { backend ->
            backend.server.store("/api/v1/itemavailabilities", hashMapOf<String, Any>(
                "id" to "item-9", "entity_id" to "item-9", "is_available" to false, "entity_type" to 1, "channels" to listOf("pos")))
            val activity = launch()
            activity.startSync()
            syncDone()
            // A raw query straight on the database, not through the app's DAO.
            db.query("SELECT is_available, entity_type, channels FROM ItemAvailability WHERE entity_id = 'item-9'").use {
                assertTrue(it.moveToFirst())
                // getString reads each column as text: false is stored as "0", and the channels
                // list as JSON array text.
                assertEquals(listOf("0", "1", "[\"pos\"]"), (0..2).map(it::getString))
            }
        }
    }
}
