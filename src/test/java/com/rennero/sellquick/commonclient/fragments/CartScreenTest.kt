/*
 * Drives the real sales screen under Robolectric. Each test writes a product and any settings rows
 * straight into the app database, launches SalesActivity and taps the product into the cart. It
 * then works the cart fragment's toolbar, its rows and the activities it starts for results.
 * Results of started activities are fed back by hand with receiveResult. The main looper is idled
 * after every step so posted work has landed before the assertions run.
 */
package com.rennero.sellquick.commonclient.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.dalnovik.library.uicomponents.ClickDebouncer
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.activity.BillDiscount
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.held_invoice.presentation.HeldInvoiceDialogFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The cart of the launched sales screen: one cart under both names, row actions, delivery, held invoices, bill discount. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CartScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Raw writable handle on the app database, so tests can seed Product, Configuration and
     * DeliveryAddress rows with SQL before the screen reads them.
     */
    private val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // Only the DNCLRHB row is removed here; the other settings these tests write are left in
        // place.
        db.execSQL("DELETE FROM Configuration WHERE tagId = 'DNCLRHB'")
    }

    /**
     * Runs every task queued on the main looper; without it, clicks that post their work would not
     * yet have changed the cart.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The sales screen with [name] (price 100, CGST and SGST 9%) synced; its cart fragment once [name] was tapped in the list. */
    private fun launchWith(name: String): Pair<SalesActivity, CartFragment> {
        // The product id is the name's hashCode, and INSERT OR REPLACE means launching twice with
        // one name overwrites the same row. Price 100 with CGST and SGST of 9 each gives 118 with
        // tax, which the totals checked below start from.
        db.execSQL("INSERT OR REPLACE INTO Product (id, name, price, stock, isInventoryTracking, allowNegativeStock, status, is_composite_item, composite_item_type, cgstPercentage, sgstPercentage) " +
            "VALUES (?, ?, 100.0, 9, 1, 0, 'active', 0, '', 9, 9)", arrayOf<Any>(name.hashCode(), name))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // setup() takes the activity through create, start and resume; the idle lets the product
        // list load before a row is tapped.
        val sales = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get().also { idle() }
        tapProduct(sales, name)
        // shoppingCartFragment is read after the tap, so it is the fragment showing the cart that
        // now holds the product.
        return sales to sales.shoppingCartFragment
    }

    private fun tapProduct(sales: SalesActivity, name: String) {
        // The row position is looked up by name in the collection's products; a name not in the
        // list gives -1.
        sales.productCollection().view!!.findViewById<ListView>(R.id.product_list)
            .performItemClick(null, sales.productCollection().products.indexOfFirst { it.name == name }, 0)
        idle()
    }

    /**
     * The id is the tag's hashCode and the write is INSERT OR REPLACE, so storing a tag again
     * replaces its value; every row is a 'switch' in group 1.
     */
    private fun setting(tag: String, value: String) =
        db.execSQL("INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (?, ?, 1, 0, 'switch', ?)", arrayOf<Any>(tag.hashCode(), tag, value))

    private fun tap(bar: ViewGroup, label: String) {
        // Zeroing lastClickTime and moving the clock a second ahead keeps the debouncer from
        // dropping a tap that follows another one quickly.
        ClickDebouncer.lastClickTime = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as? Button)?.text == label }.performClick()
        idle()
    }

    @Test
    fun theCartBeingSoldIsTheShownOneAndItsHeldInvoicesOpen() {
        val (_, cart) = launchWith("Masala Tea")
        // assertSame checks identity: the fragment's cart and CartHolder's cart must be one
        // object, not equal copies.
        assertSame(cart.cart, CartHolder.getCart())
        assertEquals(1, CartHolder.getCart().lineItems.size)
        setting("RECALL_CART", "1")
        cart.holdCart() // the hold action's step: the held cart leaves, a new one is shown
        // After holding, both names still point to one cart, and it is the new empty one.
        assertSame(cart.cart, CartHolder.getCart())
        assertEquals(0, CartHolder.getCart().lineItems.size)
        tap(cart.toolbar.bar, "Held invoices")
        assertNotNull(cart.childFragmentManager.findFragmentByTag("HeldInvoiceDialogFragment"))
    }

    @Test
    fun aRecalledHeldBillIsKeptByClearWhenDNCLRHBIsZero() {
        val (_, cart) = launchWith("Rose Milk")
        setting("RECALL_CART", "1")
        // DNCLRHB 0 is the case where Clear must leave a recalled held bill alone.
        setting("DNCLRHB", "0")
        tap(cart.toolbar.bar, "Hold")
        tap(cart.toolbar.bar, "Held invoices")
        val held = cart.childFragmentManager.findFragmentByTag("HeldInvoiceDialogFragment") as HeldInvoiceDialogFragment
        // Depth-first search of the dialog's view tree that returns the first ListView found.
        fun listIn(view: android.view.View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        // Clicks the last row of the held-invoice list to recall that bill into the cart.
        listIn(held.dialog!!.window!!.decorView)!!.performItemClick(null, held.heldCarts.size - 1, 0)
        idle()
        tap(cart.toolbar.bar, "Clear")
        // Clear answers with the "Held bill" dialog instead of emptying, and the recalled line
        // stays in the cart.
        assertEquals("Held bill", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
        assertEquals(listOf("Rose Milk"), cart.cart.lineItems.map { it.name })
    }

    @Test
    fun aRowsItemActionsUpdateItsLineInTheShownCart() {
        val (sales, cart) = launchWith("Plum Cake")
        // Measuring and laying out the RecyclerView makes it bind its rows; before that,
        // findViewHolderForAdapterPosition returns null.
        cart.recyclerView.measure(0, 0)
        cart.recyclerView.layout(0, 0, 400, 800)
        cart.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The row click starts the item actions screen for a result from the sales activity; its
        // intent is replayed into a real BaseItemActionsActivity.
        val started = shadowOf(sales).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(BaseItemActionsActivity::class.java, started).setup().get()
        screen.findViewById<EditText>(R.id.item_quantity)!!.setText("3")
        screen.findViewById<EditText>(R.id.item_price)!!.setText("40")
        screen.findViewById<Button>(R.id.item_add)!!.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(3.0, shadowOf(screen).resultIntent.getDoubleExtra("quantity", 0.0), 0.0)
        // The screen's result is handed back to the sales activity by hand with receiveResult.
        shadowOf(sales).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idle()
        // The one line now has quantity 3 and price 40, and the cart instance is unchanged.
        assertEquals(listOf(3.0 to 40.0), CartHolder.getCart().lineItems.map { it.quantity to it.price })
        assertSame(cart.cart, CartHolder.getCart())
    }

    @Test
    fun deliveryConfirmsTheCustomersAddressOnTheShownCart() {
        // An address row for customer id 8, the customer picked below.
        db.execSQL("INSERT OR REPLACE INTO DeliveryAddress (id, customerId, shippingName, address) VALUES (5, 8, 'Meera', '4 Hill Street')")
        val (sales, cart) = launchWith("Lemon Tart")
        // Starts the customers request with code 5002 and answers it at once with customer 8.
        sales.startActivityForResult(Intent("customers"), 5002)
        shadowOf(sales).receiveResult(shadowOf(sales).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("customerViewModel", CustomerViewModel(8, "Meera")))
        idle()
        tap(cart.toolbar.bar, "Delivery")
        val detail = ShadowDialog.getLatestDialog() as AlertDialog
        // The detail list shows the shipping name and the address joined by ", ".
        assertEquals("Meera, 4 Hill Street", detail.listView.adapter.getItem(0))
        detail.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming copies the address into the shown cart's delivery address.
        assertEquals("4 Hill Street", cart.cart.deliveryAddress.address)
    }

    @Test
    fun aPercentBillDiscountFollowsTheLinesAndAnAmountStays() {
        val (sales, cart) = launchWith("Butter Bun")
        // With both MAXBD and MXBDPER at 15, a 12.5% discount is within the limit.
        setting("MAXBD", "15")
        setting("MXBDPER", "15")
        // Each call taps Bill discount, takes the intent it started and returns the given result
        // to the sales activity.
        fun discount(result: (Intent) -> Intent) {
            tap(cart.toolbar.bar, "Bill discount")
            val intent = shadowOf(sales).nextStartedActivityForResult.intent
            shadowOf(sales).receiveResult(intent, Activity.RESULT_OK, result(intent))
        }
        discount { intent ->
            val screen = Robolectric.buildActivity(BillDiscount::class.java, intent).setup().get()
            screen.percentInput.setText("12.5")
            (screen.percentInput.parent as ViewGroup).getChildAt(3).performClick()
            shadowOf(screen).resultIntent
        }
        // 100 and its 18% tax, less 12.5% of that
        assertEquals(103.25, cart.cart.total, 0.001)
        tapProduct(sales, "Butter Bun")
        // A second tap makes two units, 236 with tax, and the same 12.5% off gives 206.5, so a
        // percent discount is worked out again from the lines.
        assertEquals(206.5, cart.cart.total, 0.001)
        // An amount stays as given whatever the lines.
        discount { Intent().putExtra("REQUEST_CODE", 1).putExtra("discountValue", 20.0).putExtra("discountMode", "Amount").putExtra("lastSelectedMode", "Amount") }
        tapProduct(sales, "Butter Bun")
        // Three units are 354 with tax; the fixed 20 off leaves 334.
        assertEquals(334.0, cart.cart.total, 0.001)
    }
}
