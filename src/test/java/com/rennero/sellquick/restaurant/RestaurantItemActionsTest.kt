/*
 * Drives the restaurant sales flow under Robolectric. SalesActivity is started from a launcher
 * intent, and a product tap opens RestaurantItemActionsActivity through startActivityForResult.
 * The test fills the quantity, presses Add and then reads the cart fragment's lines. Products,
 * batches and modifiers are written straight into the shared database with SQL.
 * AppConfig.productName is process-wide, so it is set to restaurant for each test and put back to
 * retail afterwards.
 */
package com.rennero.sellquick.restaurant

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.constants.AppConstants
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.restaurant.itemactions.presentation.ui.RestaurantItemActionsActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A restaurant menu item tapped on the sales screen: its item-actions screen, then its line in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RestaurantItemActionsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The raw writable database is used so that rows can be seeded with plain SQL statements.
     */
    private val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    /**
     * SalesActivity is built once per test instance, and cart is its shopping cart fragment, whose
     * lines the tests read.
     */
    private val sales = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get()
    private val cart = sales.shoppingCartFragment

    /**
     * Runs after the fields above, so it comes after SalesActivity has been set up but before any
     * product is tapped in a test.
     */
    init {
        AppConfig.productName = AppConstants.PRODUCT_NAME.RESTAURANT
    }

    @After
    fun reset() {
        AppConfig.productName = AppConstants.PRODUCT_NAME.RETAIL
        // The WorkManager delegate is cleared so the next test's SalesActivity does not reuse it.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /**
     * Inserts one batch row of skuDetails at location 1 with price 200. Its skuNo is "S" followed
     * by the row id, and the id, item, stock and batch values are passed as bound arguments.
     */
    private fun batch(id: Long, itemId: Long, batchId: String, stock: Double) = db.execSQL(
        "INSERT OR REPLACE INTO skuDetails (id, itemId, stockQuantity, locationId, price, cost, batchId, minSellingPrice, skuNo, supplierId, costWithoutTax, IU, syncTS, category1, category2, category3, category4, category5, category6, category7, category8, category9, category10, status) " +
            "VALUES (?, ?, ?, 1, 200, 0, ?, 0, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'active')",
        arrayOf<Any>(id, itemId, stock, batchId, "S$id"),
    )

    /** Taps [itemId] on the menu, enters [quantity] on the screen it opens and presses Add. */
    private fun order(itemId: Long, quantity: String): RestaurantItemActionsActivity {
        sales.onProductSelected(CartHolder.getDomainContext().productRepository().getProduct(itemId, false)!!)
        ShadowLooper.idleMainLooper()
        // The item-actions screen is not started for real. Its intent is taken from the shadow and
        // built as a separate activity.
        val opened = shadowOf(sales).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(RestaurantItemActionsActivity::class.java, opened).setup().get()
        screen.findViewById<EditText>(R.id.item_quantity).setText(quantity)
        screen.findViewById<Button>(R.id.item_add).performClick()
        // The batch stock is read off the main thread.
        repeat(6000) { if (!screen.isFinishing) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
        return screen
    }

    @Test
    fun aMenuItemIsAddedOnTheFirstBatchThatCoversItsQuantity() {
        db.execSQL("INSERT OR REPLACE INTO Product (id, name, price, status) VALUES (9301, 'Paneer Tikka', 200.0, 'active')")
        batch(31, 9301, "B1", 1.0)
        batch(32, 9301, "B2", 5.0)
        // Adds a modifier group with one option, "Mint chutney" priced 10, mapped to item 9301.
        db.execSQL("INSERT OR REPLACE INTO Modifiers VALUES ('g1', 'o', 's', 'Sides', 'multiple', 0, 2, 0, 'each', 1, NULL, NULL, 0)")
        db.execSQL("INSERT OR REPLACE INTO ModifierOptions (option_id, name, price, status, food_type, is_default, associated_item_id, quantity, unit_conversion_id, sort_order, modifierId) VALUES ('x1', 'Mint chutney', 10, 'active', 'veg', 0, '', 1, '', 0, 'g1')")
        db.execSQL("INSERT OR REPLACE INTO ModifierMapping VALUES ('m1', '9301', 'ITEM', 'g1', '', 'active')")

        val screen = order(9301, "2")

        assertEquals("Mint chutney", screen.findViewById<TextView>(R.id.item_modifiers).text.toString())
        // The total is 2 × 200 = 400.00, and the option's price of 10 is not part of it.
        assertEquals("Total: 400.00", screen.findViewById<TextView>(R.id.item_total).text.toString())
        // B1 holds 1, too few for 2: the line sells B2.
        assertEquals(listOf("B2"), cart.cart.lineItems.map { it.productSku.batchId })
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anItemWithoutBatchesTakesTheQuantityAndNoQuantityAddsNothing() {
        db.execSQL("INSERT OR REPLACE INTO Product (id, name, price, status) VALUES (9302, 'Lime Soda', 60.0, 'active')")

        // A quantity of 0 still closes the screen but adds no cart line.
        val none = order(9302, "0")
        assertTrue(none.isFinishing)
        assertEquals(0, cart.cart.lineItems.size)

        order(9302, "3")
        // With no skuDetails rows, the line simply takes the typed quantity of 3.
        assertEquals(listOf(3.0), cart.cart.lineItems.map { it.productSku.quantity })
    }
}
