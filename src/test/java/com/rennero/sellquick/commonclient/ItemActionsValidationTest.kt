/*
 * Checks the add path of BaseItemActionsActivity: the entered quantity and price are validated
 * against the minimum selling price and the stock before the line goes into the shared cart. open
 * places a ProductSKU for a seeded product in ProductHolder and builds the activity. enter fills
 * the quantity and price fields. addItem, or the add button, runs the checks and reports through
 * toasts and the optional callback.
 */
package com.rennero.sellquick.commonclient

import android.widget.Button
import android.widget.EditText
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.ProductSKU
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ItemActionsValidationTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun products() {
        // Tea enforces a minimum of 100.9. Rice enforces 100 and allows unit conversion. Salt has
        // a minimum of 100 but does not enforce it. All three hold 5 and forbid negative stock.
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO Product (id, name, price, minSellingPrice, validateMinSellingPrice, stock, allowNegativeStock, is_unit_conversion_allowed) " +
                "VALUES (61, 'Tea', 120, 100.9, 1, 5, 0, 0), (62, 'Rice', 120, 100, 1, 5, 0, 1), (63, 'Salt', 20, 100, 0, 5, 0, 0)",
        )
        CartHolder.getCart().reset()
    }

    private fun open(productId: Long): BaseItemActionsActivity {
        ProductHolder.getInstance().product = ProductSKU(runBlocking { db.productDao().findItemById(productId) }!!, -1, null, null)
        return Robolectric.buildActivity(BaseItemActionsActivity::class.java).setup().get()
    }

    private fun BaseItemActionsActivity.enter(quantity: String, price: String) {
        findViewById<EditText>(R.id.item_quantity)!!.setText(quantity)
        findViewById<EditText>(R.id.item_price)!!.setText(price)
    }

    @Test
    fun validItemGoesIntoTheCartAndClosesTheScreen() {
        val activity = open(61)
        // The static flag is already set while the screen is open.
        assertTrue(BaseItemActionsActivity.itemActionsInProgress)
        // 2 × 110 = 220, above the minimum and within the stock of 5. The line is added, the
        // callback runs and the screen finishes.
        activity.enter("2", "110")
        var completed = false
        activity.addItem(object : GftUtilsCompanion() {
            override fun onSuccess(result: Any?) { completed = true }
            override fun onError(error: Throwable) {}
        })
        ShadowLooper.idleMainLooper()
        assertTrue(completed)
        assertTrue(activity.isFinishing)
        val line = CartHolder.getCart().lineItems.single()
        assertEquals(2.0, line.quantity, 0.0)
        assertEquals(220.0, line.total, 0.0)
    }

    @Test
    fun priceBelowMinimumIsRefusedWithTheDocumentAndTruncatedMinimum() {
        val activity = open(61)
        activity.enter("1", "95")
        activity.findViewById<Button>(R.id.item_add)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The message shows 100, the minimum of 100.9 cut down rather than rounded up to 101, and
        // it names the invoice document.
        assertEquals("The price is below the minimum invoice price of 100", ShadowToast.getTextOfLatestToast())
        assertTrue(CartHolder.getCart().lineItems.isEmpty())

        val perUnit = open(62)
        // For a unit-conversion item the message speaks of the price per unit, and the document
        // type set here appears in it.
        perUnit.documentType = "Order"
        perUnit.enter("1", "95")
        perUnit.addItem(null)
        ShadowLooper.idleMainLooper()
        assertEquals("The price per unit is below the minimum order price of 100", ShadowToast.getTextOfLatestToast())

        // without the price limit the low price passes
        val free = open(63)
        free.enter("1", "5")
        free.addItem(null)
        ShadowLooper.idleMainLooper()
        // Salt's price of 5 is below its minimum but passes. The count of 1 also shows that
        // neither refused item was added.
        assertEquals(1, CartHolder.getCart().lineItems.size)
    }

    @Test
    fun zeroQuantityAndShortStockStopTheItem() {
        val activity = open(61)
        // A zero quantity is refused with a toast, yet the handler's onSuccess still runs.
        activity.enter("0", "110")
        var completed = false
        val handler = object : GftUtilsCompanion() {
            override fun onSuccess(result: Any?) { completed = true }
            override fun onError(error: Throwable) {}
        }
        activity.addItem(handler)
        ShadowLooper.idleMainLooper()
        assertTrue(completed)
        assertEquals("Enter a quantity above zero", ShadowToast.getTextOfLatestToast())

        completed = false
        activity.enter("9", "110")
        activity.addItem(handler)
        ShadowLooper.idleMainLooper()
        // stock short: the handler stays open and nothing is added
        assertFalse(completed)
        assertFalse(activity.isStockSufficient())
        // 9 is above the stock of 5. onSuccess is not called, the stock check reports false and
        // the toast gives the amount on hand.
        assertEquals("Only 5.0 in stock", ShadowToast.getTextOfLatestToast())
        assertTrue(CartHolder.getCart().lineItems.isEmpty())
    }
}
