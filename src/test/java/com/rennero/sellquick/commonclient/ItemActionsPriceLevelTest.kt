/*
 * Opens BaseItemActionsActivity on products seeded in the database. It checks how price levels set
 * the shown price and the price source, and that a kit short of components is refused. The product
 * to show is passed through the ProductHolder singleton before the activity is built, and the
 * shared cart is reset before each test. Level prices are worked out off the main thread, so each
 * step waits with idle until the activity's coroutines finish.
 */
package com.rennero.sellquick.commonclient

import android.app.AlertDialog
import android.widget.EditText
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.ProductSKU
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ItemActionsPriceLevelTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun products() {
        val sql = db.openHelper.writableDatabase
        // Tea is a plain item at 120. Gift has a maximum item discount of 0. Hamper is a kit. Jam
        // has only 1 in stock.
        sql.execSQL(
            "INSERT OR REPLACE INTO Product (id, name, price, stock, allowNegativeStock, maxItemDiscountPercentage, is_composite_item, composite_item_type) " +
                "VALUES (71, 'Tea', 120, 50, 0, NULL, 0, NULL), (72, 'Gift', 120, 50, 0, 0, 0, NULL), (73, 'Hamper', 300, 50, 0, NULL, 1, 'kit'), (74, 'Jam', 10, 1, 0, NULL, 0, NULL)",
        )
        // Level 7 marks up by 10% and level 8 marks down by 20%, both on the item price with no
        // rounding.
        sql.execSQL(
            "INSERT OR REPLACE INTO PriceLevelDetail (compositeKey, id, priceLevelId, type, basedOn, calculationBasedOn, calculationValue, roundOff, roundOffValue, subCategoryId, discount) " +
                "VALUES ('7', 1, 7, 'markup', 'item', 'percent', 10, 'none', 0, 0, 0), ('8', 2, 8, 'markdown', 'item', 'percent', 20, 'none', 0, 0, 0)",
        )
        CartHolder.getCart().reset()
    }

    private fun sku(id: Long) = ProductSKU(runBlocking { db.productDao().findItemById(id) }!!, -1, null, null)

    private fun open(sku: ProductSKU): BaseItemActionsActivity {
        ProductHolder.getInstance().product = sku
        return Robolectric.buildActivity(BaseItemActionsActivity::class.java).setup().get().also { it.idle() }
    }

    /** Until the screen's work is done: the level is read off the main thread, then applied on it. */
    private fun BaseItemActionsActivity.idle() {
        // Idles the looper and stops once no child job of lifecycleScope is active, otherwise
        // sleeps 10 ms. It gives up after 6000 rounds, about a minute, without failing.
        repeat(6000) { ShadowLooper.idleMainLooper(); if (lifecycleScope.coroutineContext.job.children.none { it.isActive }) return; Thread.sleep(10) }
    }

    private fun BaseItemActionsActivity.price() = findViewById<EditText>(R.id.item_price)!!.text.toString()

    @Test
    fun newItemTakesTheBillLevelAndThePreviewPricesAnother() {
        // The cart's level 7 applies to the new item: 120 + 10% = 132.00, sourced from the price
        // list.
        CartHolder.getCart().priceLevelId = 7
        val activity = open(sku(71))
        assertEquals("132.00", activity.price())
        assertEquals("pricelist", activity.selectedSku().priceSource)

        // Previewing level 8 gives 120 − 20% = 96.00 and records that level on the SKU.
        activity.previewPriceLevel(8)
        activity.idle()
        assertEquals("96.00", activity.price())
        assertEquals(8L, activity.selectedSku().priceLevelId)
        assertEquals("itemPriceLevel", activity.selectedSku().priceSource)

        // on the level the item already stands on, the entered price stays
        activity.findViewById<EditText>(R.id.item_price)!!.setText("90")
        activity.previewPriceLevel(8)
        activity.idle()
        assertEquals("90.00", activity.price())
    }

    @Test
    fun markdownLevelNeedsADiscountableItem() {
        val activity = open(sku(72))
        // Gift allows no item discount, so the markdown level is not applied and the price stays
        // 120.00.
        activity.previewPriceLevel(8)
        activity.idle()
        assertEquals("120.00", activity.price())
    }

    @Test
    fun kitShortOfItemsIsToldAndNotAdded() {
        val kit = sku(73)
        kit.quantity = 1.0
        // The kit needs 2 Jam while Jam holds 1. Adding it shows a dialog naming Jam, clears the
        // holder and leaves the cart empty.
        kit.kitComponents = listOf(sku(74).apply { quantity = 2.0 })
        val activity = open(kit)
        activity.addItem(null)
        activity.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Jam", org.robolectric.Shadows.shadowOf(dialog).message.toString())
        assertNull(ProductHolder.getInstance().product)
        assertTrue(CartHolder.getCart().lineItems.isEmpty())
    }
}
