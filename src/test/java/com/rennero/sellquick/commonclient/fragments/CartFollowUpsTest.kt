/*
 * Tests what CartFragment does after a cart is edited: removing, updating and repeating lines,
 * applying price levels, and the CartCallback, CartActionFunction and RustEngineAction modes. Each
 * test starts with a cart of Tea (1 at 100) and Cake (2 at 50). A cartUpdates listener counts
 * update events in updates. Results are read from the cart, the progress bar, toasts and log
 * lines, and engine failures show up only in the log.
 */
package com.rennero.sellquick.commonclient.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartFollowUpsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = CartFragment()
    private val tea = ShoppingCartLineItem("a", 1, "Tea", 1.0, 100.0)
    private val cake = ShoppingCartLineItem("b", 2, "Cake", 2.0, 50.0)
    private var updates = 0

    init {
        fragment.useCart(ShoppingCart().apply { addLineItem(tea); addLineItem(cake) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The listener is added after the commit, so nothing that happens while the fragment
        // attaches is counted and every test starts at 0.
        fragment.cartSession.state.cartUpdates.listen { updates++ }
    }

    /**
     * True if any captured log message contains the text.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }

    @Test
    fun removingALineEndsInTheEngineFollowUp() {
        // Selecting tea first lets the test check that removing it clears the selection.
        fragment.selectedItem = tea
        fragment.removeItemAt(0, false)
        // The removal's follow-up is posted to the main looper, so idling runs it before the
        // checks.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(cake), fragment.cart.lineItems)
        assertNull(fragment.selectedItem)
        assertEquals(1, updates)
        assertEquals(View.GONE, fragment.progressBar.visibility)
        // The log line names the Invoice session, the cart's id, tea's item id 1 and customer
        // -9999 for this cart.
        assertTrue(logged("REMOVE_ITEM session=Invoice cart=${fragment.cart.shoppingCartUUID} item=1 customer=-9999"))
    }

    @Test
    fun engineFailuresAreLoggedAndTheFollowUpDoesNotRun() {
        val stray = ShoppingCartLineItem("c", 3, "Jam", 1.0, 10.0)
        // The stray line is not in the cart, so the engine fails. The progress bar stays visible
        // because the follow-up that would hide it never runs.
        fragment.applyLinePriceLevel(stray)
        assertTrue(logged("Rust engine applyPriceList failed"))
        assertEquals(View.VISIBLE, fragment.progressBar.visibility)
        // Engine calls on a line that is not in the cart, and on tea with mode 4, each log a
        // failure; updates staying 0 shows that no follow-up ran.
        fragment.cartEngine.updateItem(fragment.cart, stray, CartActionFunction(0, fragment, stray), RustEngineAction(1))
        fragment.cartEngine.deleteItem(fragment.cart, tea, CartActionFunction(2, fragment, tea), RustEngineAction(4))
        assertTrue(logged("Rust engine updateItem failed"))
        assertTrue(logged("Rust engine deleteItem failed"))
        assertEquals(0, updates)
        // Called directly, mode 0 returns Unit and modes 2 and 5 return null.
        assertSame(kotlin.Unit, RustEngineAction(0).invoke())
        assertNull(RustEngineAction(2).invoke())
        assertNull(RustEngineAction(5).invoke())
        // Other modes report whether the visitor-tracking session is open.
        assertEquals(false, RustEngineAction(6).invoke())
    }

    @Test
    fun aLinesPriceLevelRepricesEveryLineOnThatLevel() {
        val db = DalnovikAppDatabase.getInstance(activity).openHelper.writableDatabase
        // Price level 5 is a 10% percentage markup.
        db.execSQL("INSERT OR REPLACE INTO PriceLevelDetail VALUES ('k5', 5, 5, 'Markup', 'item', 'percentage', 10.0, 'none', 0, 0, 0)")
        // Tea and cake are put on level 5, but jam is not.
        tea.productSku.setPriceLevel(5, 0.0)
        cake.productSku.setPriceLevel(5, 0.0)
        val jam = ShoppingCartLineItem("c", 3, "Jam", 1.0, 10.0)
        fragment.cart.addLineItem(jam)
        // Applying tea's level reprices every line on level 5: tea 100 becomes 110, cake 50
        // becomes 55, and jam stays 10.
        fragment.applyLinePriceLevel(tea)
        ShadowLooper.idleMainLooper()
        // Rounding to two decimals hides the floating-point error of the markup.
        assertEquals(listOf(110.0, 55.0, 10.0), fragment.cart.lineItems.map { Math.round(it.price * 100) / 100.0 })
        assertEquals(View.GONE, fragment.progressBar.visibility)
    }

    @Test
    fun anUpdatedLineTellsTheListenersAndRedrawsItsRow() {
        val bigger = ShoppingCartLineItem("a", 1, "Tea", 3.0, 100.0)
        // Quantity 3 at 100 replaces tea: 300 plus cake's 2 × 50 gives the 400 total.
        fragment.updateLineItem(0, bigger)
        ShadowLooper.idleMainLooper()
        assertEquals(1, updates)
        // The adapter holds the new instance itself, not a copy.
        assertSame(bigger, fragment.cartAdapter.items[0])
        assertEquals("Total: 400.00", fragment.totalView.text.toString())
    }

    @Test
    fun validationFollowUpGoesToCheckoutAndKeepsTheCart() {
        // Loading is turned on so the test can see the callback turn it off.
        fragment.setLoading(true)
        // Mode 0's success switches the cart to checkout mode, stops loading and sends one update.
        CartCallback(fragment, 0).onSuccess(null)
        assertTrue(fragment.cartView.checkoutMode)
        assertEquals(View.GONE, fragment.progressBar.visibility)
        assertEquals(1, updates)
        val store = AppContext.instance(activity).keyValueStore
        // The cart is saved under saved_cart in the background. Cake in the saved text shows the
        // whole cart was written.
        until { store.getString("saved_cart")?.contains("Cake") == true }

        // Mode 1 only tells the listeners; an error in it shows and stops the loading.
        fragment.cartView.setCheckoutMode(false)
        CartCallback(fragment, 1).onSuccess(null)
        // Mode 1 does not switch the cart into checkout mode.
        assertFalse(fragment.cartView.checkoutMode)
        fragment.setLoading(true)
        CartCallback(fragment, 1).onError(IllegalStateException("Stock changed"))
        assertEquals("Stock changed", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, fragment.progressBar.visibility)
    }

    @Test
    fun aFailedCheckBeforeCheckoutStopsIt() {
        fragment.checkoutInProgress = true
        // In mode 2, true keeps the checkout going, while null stops it and shows the longer
        // message.
        CartCallback(fragment, 2).onSuccess(true)
        assertTrue(fragment.checkoutInProgress)
        CartCallback(fragment, 2).onSuccess(null)
        assertFalse(fragment.checkoutInProgress)
        assertEquals("The cart could not be checked, checkout stopped", ShadowToast.getTextOfLatestToast())
        // In mode 3, false shows the shorter message; there is no checkout flag to clear.
        CartCallback(fragment, 3).onSuccess(false)
        assertEquals("The cart could not be checked", ShadowToast.getTextOfLatestToast())
        // Errors of the confirmation modes are dropped.
        CartCallback(fragment, 3).onError(IllegalStateException("x"))
        // The toast is unchanged, so the error showed nothing new.
        assertEquals("The cart could not be checked", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun repeatingALineAddsItsProductAgainAskingFirstOnARecalledCart() {
        // A reference id marks the cart as recalled, so repeating a line first asks for
        // confirmation.
        fragment.cart.referenceId = 7
        fragment.repeatLine(1)
        // Before the confirmation there are still two lines; the repeat adds to the existing line
        // rather than adding a new one.
        assertEquals(2, fragment.cart.lineItems.size)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Cake's quantity 2 is added again, giving 4; tea stays at 1.
        assertEquals(listOf(1.0, 4.0), fragment.cart.lineItems.map { it.quantity })
        // The flag that holds back updates during the repeat is cleared afterwards.
        assertFalse(fragment.suppressUpdates)
    }
}
