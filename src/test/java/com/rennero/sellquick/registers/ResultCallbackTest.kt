/*
 * Launches the sales screen under Robolectric to check how ResultCallback and AppAction route a
 * result by the kind number they are built with. The first two tests set
 * shouldFetchRegisterDetails and a registerId before launch. They then wait for the screen's own
 * fetch either to store the server's register or to leave the flag set and put a failure on the
 * progress HUD. The last test calls onSuccess and onError directly and checks what the cart
 * fragment, a location dialog, a plain callback and a suspended coroutine received.
 */
package com.rennero.sellquick.registers

import android.content.Intent
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.AppAction
import com.rennero.sellquick.ResultCallback
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.commonclient.fragments.ChainedCallback
import com.rennero.sellquick.domain.repository.SearchFilterRepository
import com.rennero.sellquick.fragments.LocationSelectionFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.sale_room_migration.domain.model.Sale
import kotlinx.coroutines.j_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The sales screen's result dispatcher: the register details fetch (kind 0) and the kinds it hands on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ResultCallbackTest {
    private val backend = RegisterTestBackend()

    @After
    fun tearDown() {
        backend.close()
        // Clears WorkManager's static instance so the next test does not get this test's one.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /**
     * A launch like the one from the launcher icon; each call builds a new activity.
     */
    private fun salesScreen(): SalesActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(backend.context.packageName)
        return Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get()
    }

    @Test
    fun aChangedRegisterIsFetchedAgainAndSavedOnceTheSalesScreenShows() {
        // The back office changed the register's numbering.
        backend.server.store("/api/v1/registers", mapOf("id" to 7, "name" to "Front", "locationCodes" to "BLR", "invoiceSequence" to 41, "orderPrefix" to "SO-"))
        backend.store.putString("registerId", "7")
        com.rennero.sellquick.AppPreferences2(backend.context).shouldFetchRegisterDetails = true

        val screen = salesScreen()
        // A cleared flag marks success; the next test shows that it stays set when the fetch
        // fails.
        RegisterTestBackend.until { !screen.appSettings.shouldFetchRegisterDetails }
        assertEquals(listOf("BLR", "SO-"), listOf("locationCodes", "orderPrefix").map(backend.store::getString))
        assertEquals(41L, backend.store.getLong("invoiceSequence"))
        assertFalse(screen.progressHud().dialog?.isShowing == true)
    }

    @Test
    fun aFailedFetchKeepsTheFlagAndShowsTheSyncFailureOnTheHud() {
        // The server holds no register 999, so the fetch fails.
        backend.store.putString("registerId", "999")
        com.rennero.sellquick.AppPreferences2(backend.context).shouldFetchRegisterDetails = true
        val screen = salesScreen()
        RegisterTestBackend.until { screen.progressHud().statusText != null }
        assertEquals(screen.getString(com.rennero.sellquick.R.string.SYNC_FAILED_CHECK_LOGS), screen.progressHud().statusText)
        assertTrue(screen.appSettings.shouldFetchRegisterDetails)
    }

    @Test
    fun otherKindsReachTheClassesTheyName() {
        val screen = salesScreen()
        val cart = screen.shoppingCartFragment
        // A sale with only a total is enough, since the assertions compare it by identity.
        val sale = Sale(total = 12.0)
        // Kind 1 (through AppAction): the POS access answer completes the sale; no answer leaves it waiting.
        AppAction(ChainedCallback(2, cart, sale), 1).onSuccess(null)
        assertNull(cart.completedSale)
        AppAction(ChainedCallback(2, cart, sale), 1).onSuccess(true)
        assertSame(sale, cart.completedSale)

        // Kind 3 forwards to the callback it wraps; kind 4 reports a location error to its dialog.
        var forwarded: Any? = null
        ResultCallback(object : GftUtilsCompanion() {
            override fun onSuccess(result: Any?) { forwarded = result }
            override fun onError(error: Throwable) { forwarded = error }
        }, 3).onSuccess("done")
        assertEquals("done", forwarded)
        val location = LocationSelectionFragment()
        val failure = IllegalStateException("no location")
        // The very exception instance passed in is what the dialog holds.
        ResultCallback(location, 4).onError(failure)
        assertSame(failure, location.locationError)

        // The customer search resumes the waiting bill search with the picked customer, or its failure.
        val picked = runBlocking {
            // The continuation is resumed from inside the suspend block, so runBlocking returns
            // the value it was resumed with: a SearchData built from the customer's id and name.
            suspendCancellableCoroutine { cont -> ResultCallback(j_2(cont), 5).onSuccess(CustomerViewModel(8, "Asha")) }
        } as SearchFilterRepository.SearchData
        assertEquals(8L to "Asha", picked.id to picked.name)
        // Resuming with the failure makes runBlocking throw; runCatching captures the exception,
        // and the test expects the same instance.
        val error = runCatching {
            runBlocking { suspendCancellableCoroutine<Any?> { cont -> ResultCallback(j_2(cont), 5).onError(failure) } }
        }.exceptionOrNull()
        assertSame(failure, error)
        // Runs any work the callbacks posted to the main looper before the test ends.
        ShadowLooper.idleMainLooper()
    }
}
