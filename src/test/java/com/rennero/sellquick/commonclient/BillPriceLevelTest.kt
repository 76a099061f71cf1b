/*
 * Tests the bill-wise price level picker in CartFragment against the Room database, which the test
 * application empties before each test. The setup stores store id S1 and gives the fragment a
 * two-line cart: Tea 1 at 100 and Cake 2 at 50. It then attaches the fragment to a
 * FragmentActivity. The helpers insert Configuration and PriceLevel rows with raw SQL, and open
 * runs the picker and returns the latest toast. One test adds the gating rows one by one and
 * checks each refusal message; the other picks a level and checks the prices and total.
 */
package com.rennero.sellquick.commonclient

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillPriceLevelTest {
    /**
     * A writable handle so the helpers can insert the rows the picker's gates read.
     */
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = CartFragment()

    @Before
    fun cart() {
        activity.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE).edit().putString("storeId", "S1").commit()
        fragment.useCart(ShoppingCart().apply {
            addLineItem(ShoppingCartLineItem("a", 1, "Tea", 1.0, 100.0))
            addLineItem(ShoppingCartLineItem("b", 2, "Cake", 2.0, 50.0))
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * INSERT OR REPLACE keyed on id lets a later call overwrite a row; PRCELVL alone is not
     * enough, and the store-specific PRCELVL_S1 must also be set for store S1.
     */
    private fun setting(id: Int, tag: String, value: String) =
        db.execSQL("INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES ($id, '$tag', 1, 0, 'switch', '$value')")

    private fun level(id: Long, type: String, percent: Double) {
        db.execSQL("INSERT OR REPLACE INTO PriceLevel VALUES ($id, 'Level $id', 'percentage', 'active', '', 0, 0)")
        // Each level gets one detail row of the given type; level(5, "Markdown", 10.0) takes 10%
        // off, so 100 becomes 90 and 50 becomes 45.
        db.execSQL("INSERT OR REPLACE INTO PriceLevelDetail VALUES ('k$id', $id, $id, '$type', 'item', 'percentage', $percent, 'none', 0, 0, 0)")
    }

    private fun open(): String? {
        fragment.openBillPriceLevels()
        // Idling lets the toast or the picker appear before the toast text is read; null means no
        // toast was shown.
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun eachGateStopsThePickerWithItsMessage() {
        assertEquals("No price level is set up", open())
        level(5, "Markdown", 10.0)
        assertEquals("Price level is turned off", open())
        setting(1, "PRCELVL", "1")
        assertEquals("A bill-wise price level is not allowed in this store", open())
        setting(2, "PRCELVL_S1", "true")
        // An item-wise level on a cart line is the last gate: even with both switches on, the
        // picker stays closed.
        fragment.cart.lineItems[0].productSku.setPriceLevel(9, 95.0)
        assertEquals("Price level: take the item-wise levels off the cart lines first", open())
        assertNull(activity.supportFragmentManager.findFragmentByTag("price_level_fragment_tag"))
    }

    @Test
    fun pickedLevelRepricesAllItemsOrOnlyNewOnes() {
        level(5, "Markdown", 10.0)
        setting(1, "PRCELVL", "1")
        setting(2, "PRCELVL_S1", "1")
        open()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("price_level_fragment_tag"))
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is level 5; position 0 is the None entry used below.
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(5L, fragment.cart.priceLevelId)
        assertEquals(listOf(90.0, 45.0), fragment.cart.lineItems.map { it.price })
        // 90 × 1 + 45 × 2 = 180 shows the quantities are applied to the repriced lines.
        assertEquals("Total: 180.00", fragment.totalView.text.toString())

        // "None": back to the item prices
        assertNull(activity.supportFragmentManager.findFragmentByTag("price_level_fragment_tag"))
        // The picker fragment was removed after confirming, so opening again adds a new one.
        open()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("price_level_fragment_tag"))
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Picking None sets the level id to 0 and restores the item prices.
        assertEquals(0L, fragment.cart.priceLevelId)
        assertEquals(listOf(100.0, 50.0), fragment.cart.lineItems.map { it.price })

        open()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        // The neutral button keeps level 5 on the cart but leaves the existing lines at their item
        // prices, so only items added later take the level.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(5L, fragment.cart.priceLevelId)
        assertEquals(listOf(100.0, 50.0), fragment.cart.lineItems.map { it.price })
    }
}
