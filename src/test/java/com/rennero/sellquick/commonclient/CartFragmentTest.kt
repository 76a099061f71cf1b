/*
 * Drives a CartFragment hosted in a Robolectric activity and checks its cart rows, confirmation
 * dialogs, follow-up calls, discount split-up and web error layout. Each test builds a cart,
 * attaches the fragment with show, then acts through the fragment's members or its views. It
 * asserts on the adapter rows, the total text, or the latest dialog or toast. Queued main-thread
 * work runs only when ShadowLooper.idleMainLooper is called, so most actions are followed by it
 * before asserting. JUnit creates a new instance for each test, so the activity and fragment
 * fields are fresh every time.
 */
package com.rennero.sellquick.commonclient

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commonclient.fragments.CartHost
import com.rennero.sellquick.commonclient.fragments.LoadingWebViewClient
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.held_invoice.presentation.HeldInvoiceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {
    /**
     * Minimal host for the fragment. The fragment reaches its ScreenState through CartHost, and
     * the tests read the same state object, such as its scan buffer, to see what the fragment did
     * to it.
     */
    class HostActivity : FragmentActivity(), CartHost {
        val state = CartHost.ScreenState()
        override fun getScreenState() = state
    }

    /**
     * setup() creates, starts and resumes the activity, so a fragment committed into it gets its
     * view at once.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val fragment = CartFragment()

    /**
     * The id is passed in both string positions. rows() compares by uniqueId, which the assertions
     * show equals this id. With the defaults each line is worth 10.00, so three lines total 30.00.
     */
    private fun line(id: String, qty: Double = 1.0, price: Double = 10.0) = ShoppingCartLineItem(id, 1, id, qty, price)

    /**
     * The cart is handed over before the fragment is attached. commitNow attaches it
     * synchronously, so its views and adapter exist when this returns.
     */
    private fun show(cart: ShoppingCart): CartFragment {
        fragment.useCart(cart)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun cartOf(vararg ids: String) = ShoppingCart().apply { ids.forEach { addLineItem(line(it)) } }

    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun rows() = fragment.cartAdapter.items.map { it.uniqueId }

    /** A long press on the row at [position] (the row's remove). */
    private fun removeRow(position: Int) {
        // Robolectric does no layout pass on its own. Without measure and layout no rows are
        // bound, and findViewHolderForAdapterPosition would return null.
        fragment.recyclerView.measure(0, 0)
        fragment.recyclerView.layout(0, 0, 400, 800)
        fragment.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
    }

    private fun tap(label: String) {
        // Clearing the debouncer's last click and moving the clock a second ahead keeps a quick
        // second tap from being swallowed as a double click.
        com.dalnovik.library.uicomponents.ClickDebouncer.lastClickTime = 0
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        // Clicks the toolbar child that is a Button whose text is exactly label. first throws if
        // there is none.
        val bar = fragment.toolbar.bar
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as? android.widget.Button)?.text == label }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun removingLinesAsksOnlyForRecalledCarts() {
        // A cart that was never held removes a long-pressed row at once. The middle line goes and
        // the total drops from 30.00 to 20.00.
        show(cartOf("a", "b", "c"))
        assertEquals("Total: 30.00", fragment.totalView.text.toString())
        removeRow(1)
        assertEquals(listOf("a", "c"), rows())
        assertEquals("Total: 20.00", fragment.totalView.text.toString())

        // Held, then recalled from the held invoices: a recalled cart asks first.
        com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(activity).openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (13, 'RECALL_CART', 1, 0, 'switch', '1')")
        // The inserted RECALL_CART switch turns the held-invoice flow on. Hold then moves the
        // current lines away and leaves the cart empty.
        tap("Hold")
        assertTrue(rows().isEmpty())
        tap("Held invoices")
        val held = fragment.childFragmentManager.findFragmentByTag("HeldInvoiceDialogFragment") as HeldInvoiceDialogFragment
        // Walks the dialog's view tree depth first and returns the first ListView it meets.
        fun listIn(view: View): android.widget.ListView? = view as? android.widget.ListView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        // Clicking the last held entry brings back the a and c lines.
        listIn(held.dialog!!.window!!.decorView)!!.performItemClick(null, held.heldCarts.size - 1, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a", "c"), rows())
        // On the recalled cart a long press only opens a confirmation, and the rows stay until the
        // positive button is pressed.
        removeRow(0)
        assertEquals(listOf("a", "c"), rows())
        assertEquals("Remove this item from the saved order?", shadowOf(lastDialog()).message)
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("c"), rows())
    }

    @Test
    fun zeroQuantityDialogRestoresOrRemovesTheRow() {
        show(cartOf("a", "b"))
        // Asks whether to drop the row at position 0. The negative button closes the dialog and
        // keeps both rows.
        fragment.confirmZeroQuantity(0)
        val keep = lastDialog()
        keep.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(keep.isShowing)
        assertEquals(listOf("a", "b"), rows())

        // A non-zero reference id marks the cart as saved, which adds a second confirmation before
        // the line goes.
        fragment.cart.setReferenceId(4)
        fragment.confirmZeroQuantity(1)
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // a saved line: confirmed again, then removed with a warning
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // After both confirmations only line b at position 1 is gone, and a toast reports the
        // removal.
        assertEquals(listOf("a"), rows())
        assertEquals("Item removed from the cart", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearCartConfirmsARecalledCart() {
        // A cart with no reference id is emptied without asking.
        show(cartOf("a")).clearCart()
        assertTrue(fragment.cart.lineItems.isEmpty())
        // Reference id 3 makes this a recalled cart, so clearCart only opens a dialog and both
        // lines remain until it is confirmed.
        fragment.useCart(cartOf("x", "y").apply { referenceId = 3 })
        fragment.clearCart()
        assertEquals(2, fragment.cart.lineItems.size)
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.cart.lineItems.isEmpty())
        // Confirming also resets the reference id to 0 and empties the adapter.
        assertEquals(0L, fragment.cart.referenceId)
        assertTrue(rows().isEmpty())
    }

    @Test
    fun listFollowUpsUpdateRowsRefreshAndRecall() {
        val first = line("a")
        show(ShoppingCart().apply { addLineItem(first); addLineItem(line("b")) })
        // Swapping line a for a copy with quantity 3 updates the adapter row in place. The
        // progress bar is hidden again once the queued work runs.
        fragment.replaceLine(first, line("a", qty = 3.0))
        ShadowLooper.idleMainLooper()
        assertEquals(3.0, fragment.cartAdapter.items[0].quantity, 0.0)
        assertEquals(View.GONE, fragment.progressBar.visibility)

        // finishRefresh(true) runs its callback before returning, with no looper idle needed, and
        // empties whatever the scan buffer held.
        activity.state.scanHandler.buffer.append("4006")
        var done = false
        fragment.finishRefresh(true) { done = true }
        assertTrue(done)
        assertEquals("", activity.state.scanHandler.buffer.toString())

        var signalled = 0
        // recallCart fires the session's refresh signal exactly once and shows the recalled lines
        // in their order.
        fragment.cartSession.state.refreshSignal.listen { signalled++ }
        fragment.recallCart(cartOf("r1", "r2", "r3").apply { referenceId = 12 })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("r1", "r2", "r3"), rows())
        assertEquals(1, signalled)

        // Scrolling to the third line marks its row as selected. The layout pass is needed before
        // its view holder can be fetched.
        fragment.scrollToLine(fragment.cart.lineItems[2])
        ShadowLooper.idleMainLooper()
        fragment.recyclerView.measure(0, 0)
        fragment.recyclerView.layout(0, 0, 400, 800)
        val row = fragment.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView as TextView
        assertTrue(row.isSelected)
    }

    @Test
    fun discountSplitUpOpensWithItemAndOrderDiscounts() {
        // An order discount of 2.00, plus 10% off the first line's 10.00, gives an item discount
        // of 1.00. The split-up carries both amounts under their labels.
        val cart = cartOf("a", "b").apply { setOrderDiscount(2.0) }
        cart.lineItems[0].productSku.setDiscountPercent(10.0)
        show(cart)
        fragment.requireView().findViewById<View>(com.rennero.sellquick.R.id.cart_discount_split_up)!!.performClick()
        // Robolectric records the started intent instead of launching it, so the test reads its
        // extras and then builds SplitUpActivity from that same intent.
        val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("Discount", intent.getStringExtra("splitUpMode"))
        assertEquals(mapOf("Item discount (10.0%) " to 1.0, "Order discount" to 2.0), intent.getSerializableExtra("splitUp"))
        val screen = Robolectric.buildActivity(com.rennero.sellquick.commonclient.modals.SplitUpActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<LinearLayout>(com.rennero.sellquick.R.id.split_up_rows)!!
        // The screen prints each map entry as the label, a colon and the amount with two decimals.
        assertEquals(listOf("Item discount (10.0%): 1.00", "Order discount: 2.00"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        // an empty cart opens nothing
        fragment.clearCart()
        // Once the cart is cleared, the same click starts no activity.
        fragment.requireView().findViewById<View>(com.rennero.sellquick.R.id.cart_discount_split_up)!!.performClick()
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun failedWebPageShowsTheErrorLayout() {
        val container = LinearLayout(activity)
        // The holder carries a fixed resource id and sits inside the container given to the
        // client. The asserts below show the client empties and hides it on error.
        val holder = RelativeLayout(activity).apply { id = 0x7f0b0c33 }
        val web = WebView(activity)
        holder.addView(web)
        container.addView(holder)
        val error = RelativeLayout(activity).apply { visibility = View.GONE }
        val progress = ProgressBar(activity)
        val client = LoadingWebViewClient(progress, container, web, error)
        // Starting a page shows the progress bar. A load error then removes the WebView from its
        // holder, hides the holder and shows the error layout.
        client.onPageStarted(web, "https://help.example", null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onReceivedError(web, -2, "offline", "https://help.example")
        assertEquals(0, holder.childCount)
        assertEquals(View.GONE, holder.visibility)
        assertEquals(View.VISIBLE, error.visibility)
    }
}
