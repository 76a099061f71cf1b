/*
 * Drives FragmentSuspendAction, an action object selected by a case number, against the cart
 * fragment of a fully launched sales activity in a landscape tablet-sized configuration. run
 * awaits a case through SyncRunner when it has no argument and calls invoke directly when it has
 * one, so each assertion checks what one case returns. Before running cases, the tests seed the
 * PriceLevel and Printer tables with raw SQL and stage changes through the fragment's domain
 * context.
 */
package com.rennero.sellquick.commonclient.fragments

import android.content.Intent
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.rennero.library.utils.androidgftutils.SyncRunner
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.priceLevel.data.repository.PriceLevelRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The checkout's async steps, run on the sales screen's own cart fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class FragmentSuspendActionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase

    /**
     * Resets WorkManager's process-wide instance after each test so that it does not carry over
     * into the next one.
     */
    @After
    fun dropWorkManager() = androidx.work.impl.WorkManagerImpl.setDelegate(null)

    private fun cart(): CartFragment {
        // An intent with the launcher action and category and the app's package, as a start from
        // the home screen would have.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        return Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get().shoppingCartFragment
    }

    /**
     * A null arg selects the awaited no-argument path, so no case can be invoked with null as its
     * argument.
     */
    private fun run(fragment: CartFragment, case: Int, arg: Any? = null): Any? =
        if (arg == null) SyncRunner.await(FragmentSuspendAction(fragment, case)) else FragmentSuspendAction(fragment, case).invoke(arg)

    @Test
    fun priceLevelStepsReadTheTableAndKeepTheBillsLevel() {
        db.execSQL("INSERT OR REPLACE INTO PriceLevel VALUES (3, 'Wholesale', 'percentage', 'active', '', 0, 0)")
        db.execSQL("INSERT OR REPLACE INTO PriceLevel VALUES (4, 'Old', 'percentage', 'inactive', '', 0, 0)")
        val fragment = cart()
        fragment.cart.setPriceLevelId(3)
        // Case 4 is expected to give the name of the bill's price level, 3 here.
        assertEquals("Wholesale", run(fragment, 4))
        fragment.cart.setPriceLevelId(4)
        // Level 4 is inactive, so case 12 gives null for it.
        assertNull("an inactive level is not loaded", run(fragment, 12))
        // Case 16 lists only the active level's id, 3.
        assertEquals(listOf(3L), run(fragment, 16))
        // The stored price-level key stays 0: reading levels through these cases does not save the
        // bill's level.
        assertEquals(0L, fragment.domainContext.keyValueStore.getLong(PriceLevelRepositoryImpl.KEY_ID))
    }

    @Test
    fun sessionStagedChangesPrintersAndButtons() {
        val fragment = cart()
        var refreshed = 0
        // Counts refresh signals; the count is 2 after cases 13 and 20 have run.
        fragment.cartSession.state.refreshSignal.listen { refreshed++ }
        assertEquals("an ordinary cart goes on", false, run(fragment, 13))
        fragment.cartSession.isExchangeMode = true
        assertEquals(true, run(fragment, 20))
        assertEquals(2, refreshed)

        val staged = fragment.domainContext.stagedChangesUseCase.repository
        staged.stage("discount", "10")
        staged.stage("note", "no ice")
        // Case 5 lists staged changes in the order they were staged; case 6 clears them, so the
        // next case 5 gives an empty list.
        assertEquals(listOf("discount" to "10", "note" to "no ice"), run(fragment, 5))
        assertEquals(Unit, run(fragment, 6))
        assertEquals(emptyList<Any>(), run(fragment, 5))

        db.execSQL("DELETE FROM Printer")
        assertEquals("no printer to print on", false, run(fragment, 15))
        db.execSQL("INSERT INTO Printer VALUES ('p1', 'Front', 'thermal', 'bluetooth', 'connected', 0, 0, 0, '', '', 'AA')")
        // Case 15 goes from false with an empty Printer table to true once one connected printer
        // row exists.
        assertEquals(true, run(fragment, 15))
        assertEquals(true, run(fragment, 21))

        val own = AppBarAction("own")
        fragment.salesCartController.settings.actionButtons.add(own)
        val condensed = AppBarAction("condensed")
        // Case 10 takes the condensed buttons it is given and appends the controller's own buttons
        // after them.
        assertEquals(listOf(condensed, own), run(fragment, 10, arrayListOf(condensed)))

        fragment.pendingTask.task = functions.ResultCallback { "ran" }
        // Case 0 runs the pending task and gives its result; case 3 afterwards finds nothing left
        // to run and gives Unit.
        assertEquals("ran", run(fragment, 0))
        assertEquals("a pending task runs once", Unit, run(fragment, 3))
        assertEquals("Cart", fragment.sourceTag)
    }
}
