/*
 * Starts SalesActivity the way Android starts the app, by resolving the launcher activity named in
 * the manifest, and checks what happens as it starts and moves through its lifecycle. start()
 * returns the ActivityController, so tests can drive pause, stop, destroy and recreate; launch()
 * only takes the activity from it. Several tests seed shared preferences or static state before
 * starting, because the screen reads them during setup. Some of this state lives in process-wide
 * objects, and those tests reset it first.
 */
package com.rennero.sellquick.sales

import android.content.Context
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.MqttBrokerStub

/** The sales screen starts as Android starts the app: the manifest's launcher, laid out with its app bar and cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenStartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The screen set up WorkManager for its periodic tasks; the next test starts without it. */
    @After
    fun dropWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun launch(): SalesActivity = start().get()

    /**
     * The start fails if the manifest names no launcher activity, and asSubclass fails if that
     * activity is not a SalesActivity.
     */
    private fun start(): ActivityController<out SalesActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(launcher, 0)
        assertNotNull("the manifest names a launcher activity", info)
        val type = Class.forName(info!!.activityInfo.name).asSubclass(SalesActivity::class.java)
        // setup() runs the activity through create, start and resume. Unlike the session tests, no
        // main-looper drain follows.
        return Robolectric.buildActivity(type, launcher).setup()
    }

    @Test
    fun launcherOpensTheSalesScreenWithAppBarAndCart() {
        val activity = launch()
        // The view found by this id must be the SplitAppBar, and it must be visible.
        val bar = activity.findViewById<View>(2131428647)
        assertTrue(bar is SplitAppBar)
        assertEquals(View.VISIBLE, bar.visibility)
        assertNotNull(activity.findViewById<View>(R.id.cart_container))
        assertNotNull(activity.findViewById<View>(2131429111))
    }

    @Test
    fun aConfigurationChangeAfterLoadingStartsTheScreenAfreshWithoutItsSavedFragments() {
        val controller = start()
        assertTrue(controller.get().isLoaded)
        val fragments = controller.get().supportFragmentManager.fragments.map { it.javaClass }
        // recreate() destroys the activity and creates it again from its saved state. The test
        // then compares only the list of fragment classes, in order.
        controller.recreate()
        assertEquals(fragments, controller.get().supportFragmentManager.fragments.map { it.javaClass })
    }

    @Test
    fun freshInstallWritesTheChangeLogAndTheCurrentVersion() {
        val prefs = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", 0)
        // A stored version of 0 stands for a fresh install.
        prefs.edit().putInt("app_version_code", 0).commit()
        launch()
        // The launch records 16 as the current version code and writes the change log of
        // introductions.
        assertEquals(16, prefs.getInt("app_version_code", -1))
        assertEquals(
            setOf("InvoiceAndOrderTransactionsIntroduction", "LoadSoIntroduction", "OrderIntroduction"),
            prefs.getStringSet("CHANGE_LOG", null)
        )
    }

    @Test
    fun upgradeFromALaterVersionStoresTheVersionWithoutAChangeLog() {
        val prefs = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", 0)
        // 40 is greater than the 16 this launch records. The value is overwritten with 16, and no
        // change log is written.
        prefs.edit().putInt("app_version_code", 40).commit()
        launch()
        assertEquals(16, prefs.getInt("app_version_code", -1))
        assertNull(prefs.getStringSet("CHANGE_LOG", null))
    }

    @Test
    fun unchangedVersionWritesNoChangeLog() {
        val prefs = context.getSharedPreferences("com.rennero.sellquick.app_level_preference", 0)
        // The stored version already equals 16, so nothing changed and no change log appears.
        prefs.edit().putInt("app_version_code", 16).commit()
        launch()
        assertNull(prefs.getStringSet("CHANGE_LOG", null))
    }

    @Test
    fun connectivityReceiverIsRegisteredWhileResumed() {
        val change = Intent("android.net.conn.CONNECTIVITY_CHANGE")
        val screen = start()
        // The receiver for the connectivity broadcast is registered once the activity has resumed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(change))
        // Pausing unregisters the receiver, so the check that follows finds none.
        screen.pause()
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(change))
    }

    @Test
    fun pauseSavesANonEmptyCart() {
        val screen = start()
        // A line item is added directly, so the cart is not empty when pause runs.
        screen.get().shoppingCartFragment.lineItems.add(ShoppingCartLineItem("1", 7L, "Tea", 2.0, 1.5))
        screen.pause()
        val saved = AppContext.instance(context).keyValueStore.getString("saved_cart")
        // The saved cart is JSON, and it must contain the item's name. The saved text is used as
        // the failure message.
        assertTrue(saved, saved.contains("\"name\":\"Tea\""))
    }

    @Test
    fun periodicTasksAreEnqueuedInWorkManager() {
        launch()
        val workManager = androidx.work.WorkManager.getInstance(context)
        // Each of the three unique works must have exactly one entry, and that entry must be
        // enqueued.
        for (name in listOf("availability_expiry_check", "menu_availability", "menu_expire_check")) {
            val work = workManager.getWorkInfosForUniqueWork(name).get()
            assertEquals(name, listOf(androidx.work.WorkInfo.State.ENQUEUED), work.map { it.state })
        }
    }

    @Test
    fun mqttSubscribesToTheOrganizationsOccupancyTopicOnTheConfiguredBroker() {
        // use closes the broker when the block ends, including when an assertion fails.
        MqttBrokerStub().use { broker ->
            BrandingContext.keyValueStore(context).putString("mqtt_broker_url", broker.url())
            // The signed-in organization, in the store the app's domain reads (kept across tests in this process).
            AppContext.instance(context).domainContext().keyValueStore.putLong("companyId", 42L)
            val screen = start()
            val activity = screen.get()
            // Sent once the screen listens (the broker hands a message to the subscriptions it has).
            RegisterTestBackend.until { "dalnovik/42/tables/occupancy" in broker.subscriptions }
            broker.publish("dalnovik/42/tables/occupancy", "{\"table\":3,\"occupied\":true}")
            // Delivery is asynchronous, so the test polls until the screen has kept the payload.
            RegisterTestBackend.until { activity.tableOccupancy != null }
            assertEquals("{\"table\":3,\"occupied\":true}", activity.tableOccupancy)
            // The screen's connection ends with it.
            screen.pause().stop().destroy()
            RegisterTestBackend.until { !activity.mqttManager.isConnected }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the closed screen's last Compose frame
        }
    }

    @Test
    fun backClosesTheCartAndPopsTheBackStackBeforeLeavingTheScreen() {
        val activity = launch()
        // A plain fragment on the back stack gives the back press something to pop.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.main_fragment_container, androidx.fragment.app.Fragment()).addToBackStack("screen").commit()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A single back press both closes the cart and pops the back stack.
        activity.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.shoppingCartFragment.isCartClosed)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(activity.isFinishing)
        // With nothing left to close or pop, the second back press finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRunningMigrationRunsTheUpgradeBehindItsScreenThenStartsAgain() {
        val migration = com.rennero.sellquick.core.database.migration.MigrationService
        // isRunning is set before launch, so the start takes the migration path.
        migration.isRunning = true
        migration.migrationState.value = null // an earlier start in this process may have completed one
        // The blocked start shows only the migration screen and hands the database to the runner; once it is
        // done the screen starts again, this time as the sales screen.
        val activity = launch()
        // The migration runs on another thread. The test polls every 20 ms for up to 60 seconds of
        // real time and stops as soon as isRunning turns false.
        val deadline = System.currentTimeMillis() + 60_000
        while (migration.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Drains the restart that the completed migration posted to the main looper.
        shadowOf(activity.mainLooper).idle()
        assertTrue(migration.migrationState.value is com.rennero.sellquick.core.database.migration.MigrationCompleted)
        // Back is no longer blocked, and the restarted screen shows its app bar.
        assertFalse(activity.isBackBlocked)
        assertTrue(activity.findViewById<View>(2131428647) is SplitAppBar)
    }
}
