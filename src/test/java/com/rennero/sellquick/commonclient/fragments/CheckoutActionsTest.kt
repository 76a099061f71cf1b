/*
 * Exercises the toolbar and footer actions of a CartFragment hosted in a bare FragmentActivity.
 * The cart has two lines, one Tea at 100 and two Cake at 50, 200 in all, and it is set before the
 * fragment is added. Settings are Configuration rows in the app database that are read when an
 * action is tapped, so a test can change a gate between taps. Each tap idles the main looper.
 * Outcomes are read from the latest dialog, the latest toast, the fragment's cart or the activity
 * started for a result.
 */
package com.rennero.sellquick.commonclient.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.commonclient.activity.BillDiscount
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.AdjustmentConflict
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.invoiceReturn.presentation.fragments.ItemSelectionFragment
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The cart's toolbar and footer actions (FragmentActionHandler cases) as the cart fragment wires them. */
@RunWith(RobolectricTestRunner::class)
class CheckoutActionsTest {
    /**
     * Raw database handle used only to write settings rows.
     */
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = CartFragment()

    @Before
    fun cart() {
        // Lines of 1 × 100 and 2 × 50 give a 200 subtotal; the bill discount limits below are
        // worked from it.
        fragment.useCart(ShoppingCart().apply {
            addLineItem(ShoppingCartLineItem("a", 1, "Tea", 1.0, 100.0))
            addLineItem(ShoppingCartLineItem("b", 2, "Cake", 2.0, 50.0))
        })
        // commitNow attaches the fragment and creates its view at once, so the toolbar and footer
        // exist when each test body starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Clears the debouncer and moves the clock a second ahead so the first tap in each test is
        // taken.
        com.dalnovik.library.uicomponents.ClickDebouncer.lastClickTime = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    private fun setting(tag: String, value: String) =
        db.execSQL("INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (?, ?, 1, 0, 'switch', ?)",
            arrayOf<Any>(tag.hashCode(), tag, value))

    /**
     * Unlike the sales screen tests' tap, this one does not reset the debouncer, so a second tap
     * inside the window is dropped unless the test moves the clock itself.
     */
    private fun tap(bar: ViewGroup, label: String) {
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as? Button)?.text == label }.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun toolbar(label: String) = tap(fragment.toolbar.bar, label)

    /**
     * Footer buttons live in R.id.cart_footer, apart from the toolbar bar.
     */
    private fun footer(label: String) = tap(fragment.requireView().findViewById(com.rennero.sellquick.R.id.cart_footer), label)

    /**
     * Presses the positive button of the newest dialog, so each call answers the dialog shown
     * last.
     */
    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun clearCartAsksFirstAndKeepsARecalledHeldBillWhenDnclrhbIsZero() {
        // A non-zero referenceId marks the cart as a recalled held bill.
        fragment.cart.referenceId = 7
        setting("DNCLRHB", "0")
        toolbar("Clear")
        assertEquals("Held bill", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
        yes()
        // With DNCLRHB 0, answering the Held bill dialog still leaves both lines.
        assertEquals(2, fragment.cart.lineItems.size)

        setting("DNCLRHB", "1")
        // Moves past the debounce window, because toolbar() does not.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        toolbar("Clear")
        yes() // "Clear all items?", then the recalled cart's own confirmation
        assertEquals(2, fragment.cart.lineItems.size)
        yes()
        assertTrue(fragment.cart.lineItems.isEmpty())
        // Clearing also resets referenceId to 0.
        assertEquals(0L, fragment.cart.referenceId)
    }

    @Test
    fun repeatedClearWithin500msIsDropped() {
        toolbar("Clear")
        val first = ShadowDialog.getLatestDialog()
        first.dismiss()
        toolbar("Clear")
        // No clock advance between the two taps, so the second Clear falls inside the window and
        // no new dialog appears.
        assertTrue(ShadowDialog.getLatestDialog() === first)
    }

    @Test
    fun kitchenNoteOpensTheComposeDialogAndItsSubmitSetsTheNote() {
        fragment.cart.kitchenNote.text = "No onions"
        toolbar("Kitchen note")
        val dialog = fragment.childFragmentManager.findFragmentByTag("javaClass") as KitchenNoteDialogFragment
        // The dialog opens with the cart's current note text.
        assertEquals("No onions", dialog.noteText)
        assertTrue(dialog.requireView() is ComposeView)
        // Invoking onSubmit writes its text into the cart's kitchen note.
        dialog.onSubmit.invoke("Extra spicy")
        assertEquals("Extra spicy", fragment.cart.kitchenNote.text)
    }

    @Test
    fun transactionNoteAndEditMode() {
        toolbar("Note")
        // Note writes a fixed thank-you text and confirms with a toast.
        assertEquals("Thank you for shopping with us", fragment.cart.transactionNote)
        assertEquals("Transaction note added", toast())
        toolbar("Edit")
        // Edit flips the item list controller's editing flag on each tap.
        assertTrue(fragment.cartHolder.itemListController.isEditing)
        toolbar("Edit")
        assertFalse(fragment.cartHolder.itemListController.isEditing)
    }

    @Test
    fun returnItemPickerOpensOnlyWhileALineCanStillBeReturned() {
        // Without a return detail on the cart, only a toast shows.
        toolbar("Return item")
        assertEquals("No items left to return", toast())
        // values()[0] takes the first declared record type. Once this detail is attached, the
        // picker opens under ItemSelectionFragment's class name.
        fragment.cart.returnDetail = TransactionDetail("9", "INV-9", TransactionRecordType.values()[0], "open", null, 100.0,
            listOf(TransactionDetail.LineItem("1", "Tea", 1.0, 100.0, 1.0), TransactionDetail.LineItem("5", "Jam", 2.0, 10.0, 0.0)))
        toolbar("Return item")
        assertNotNull(fragment.childFragmentManager.findFragmentByTag(ItemSelectionFragment::class.java.name))
    }

    @Test
    fun billDiscountGatesLimitsAndClearing() {
        // With no MAXBD or MXBDPER rows, bill discount is refused.
        toolbar("Bill discount")
        assertEquals("Bill discount is not allowed for this cart", toast())
        setting("MAXBD", "20")
        setting("MXBDPER", "15")
        toolbar("Bill discount")
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BillDiscount::class.java.name, intent.component!!.className)
        // The extra named MAXBD carries 15, the MXBDPER value, not the MAXBD setting of 20.
        assertEquals(15.0, intent.getDoubleExtra("MAXBD", 0.0), 0.0)
        // The amount cap is 15% of the 200 subtotal: 30.
        assertEquals(30.0, intent.getDoubleExtra("MaxBillDiscountAmount", 0.0), 0.001)

        fragment.cart.setDiscountPercentage(10.0)
        // With a discount already on and SQ_DACDISC at 1, the button removes the discount instead
        // of opening the screen.
        setting("SQ_DACDISC", "1")
        toolbar("Bill discount")
        assertEquals("Bill discount removed", toast())
        assertFalse(fragment.cart.hasBillDiscount())

        // Emptying the lines brings up the empty-cart message.
        fragment.cart.lineItems.clear()
        toolbar("Bill discount")
        assertEquals("Add items to the cart to give a bill discount", toast())
    }

    @Test
    fun billDiscountScreenRefusesAboveTheLimitAndDiscountsTheShownCart() {
        setting("MAXBD", "15")
        setting("MXBDPER", "15")
        toolbar("Bill discount")
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(BillDiscount::class.java, intent).setup().get()
        val apply = (screen.percentInput.parent as ViewGroup).getChildAt(3)
        screen.percentInput.setText("20")
        // 20% is above the 15% limit, so the screen stays open.
        apply.performClick()
        assertFalse(screen.isFinishing)
        screen.percentInput.setText("10")
        apply.performClick()
        // 10% is within the limit, so the screen finishes with its result.
        assertTrue(screen.isFinishing)
        // The result reaches the cart through the cart's launcher (MultiCallback tag 11, code 1).
        shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // 10% of the 200 subtotal is the 20 discount amount.
        assertEquals(20.0, fragment.cart.discountAmount, 0.001)
        assertEquals(10.0, fragment.cart.discountPercentage, 0.001)
    }

    @Test
    fun discountPromptDiscountsTheLastLine() {
        // Discount opens a prompt whose custom view holds the percent field as its first child.
        toolbar("Discount")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        ((dialog.findViewById<android.view.View>(android.R.id.custom) as ViewGroup).getChildAt(0) as EditText).setText("10")
        yes()
        // The percent lands on the last line, Cake at index 1, not on Tea.
        assertEquals(10.0, fragment.cart.lineItems[1].productSku.discountPercent, 0.0)
    }

    @Test
    fun checkoutOfARecalledCartConfirmsThenAsksOnlineOrOffline() {
        // referenceId 3 marks a recalled cart, which puts a confirmation ahead of checkout's own.
        fragment.cart.referenceId = 3
        footer("Checkout")
        yes() // the recalled cart's confirmation, then checkout's own question
        assertFalse(fragment.cart.checkoutStarted)
        // Keeps this cart so the flag is read from the cart that started checkout.
        val cart = fragment.cart
        yes() // no customer: while offline, checkout goes on
        assertTrue(cart.checkoutStarted)
        assertTrue(fragment.cartView.checkoutMode)
        // checkoutFlag stays false on this path, while checkoutMode turns on.
        assertFalse(fragment.checkoutFlag)
    }

    @Test
    fun validationDialogRules() {
        // Each case starts with no dialog, checkout mode off and checkoutFlag false, so only that
        // click's effect is seen.
        fun click(hasInput: Boolean, online: Boolean, enabled: Boolean, kind: Int) {
            ShadowDialog.reset()
            fragment.cartView.setCheckoutMode(false)
            fragment.checkoutFlag = false
            ValidationDialogListener(fragment, hasInput, online, enabled, kind).onClick(null)
            ShadowLooper.idleMainLooper()
        }
        // Kind 0 without input asks about the missing customer.
        click(false, true, true, 0)
        assertEquals("No customer is selected. Continue to checkout?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        // With input and online, kind 0 enters checkout mode.
        click(true, true, true, 0)
        assertTrue(fragment.cartView.checkoutMode)
        // Kind 1 while offline shows an offline warning.
        click(true, false, true, 1)
        assertTrue(shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.startsWith("You are offline"))
        // Kind 1 online with input sets checkoutFlag.
        click(true, true, true, 1)
        assertTrue(fragment.checkoutFlag)
        // Kind 1 with no input while offline shows no dialog and leaves checkout mode off.
        click(false, false, true, 1)
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(fragment.cartView.checkoutMode)
    }

    @Test
    fun validCustomerOpensItsDetails() {
        fragment.customerViewModel = com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel(12, "Asha")
        setting("WLKCUSTID", "1")
        toolbar("Customer")
        // A customer whose id differs from WLKCUSTID gets the detail dialog with name and id.
        assertEquals("Customer: Asha (12)", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        // Id 1, the value stored under WLKCUSTID, is not a valid customer.
        assertFalse(CheckoutFragment.hasValidCustomer(com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel(1, "Walk-in")))
    }

    @Test
    fun conflictCleanUpRemovesConflictLinesAndRepricesPriceListOnes() {
        // lines is the cart's own list, so the additions below change the cart.
        val lines = fragment.cart.lineItems
        // Two lines flagged as conflicts are added, making four in all.
        lines.add(ShoppingCartLineItem("c", 3, "Soda", 1.0, 20.0).apply { isConflictItem = true })
        lines.add(ShoppingCartLineItem("d", 4, "Bun", 1.0, 30.0).apply { isConflictItem = true })
        // The first line gets a price-list conflict and a price level that sets it to 80.
        lines[0].setAdjustmentConflict(AdjustmentConflict.PRICE_LIST)
        lines[0].productSku.setPriceLevel(9, 80.0)
        lines[0].productSku.price = 80.0
        fragment.reloadCart()
        footer("Resolve conflicts")
        // The message counts the flagged lines: 2.
        assertEquals("Remove the 2 items that conflict with the cart?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        yes()
        // Only the flagged lines are removed; Tea and Cake stay in their order.
        assertEquals(listOf("Tea", "Cake"), lines.map { it.name })
        // Tea is back at its price of 100, and its price level id is reset to 0.
        assertEquals(100.0, lines[0].price, 0.0)
        assertEquals(0L, lines[0].productSku.priceLevelId)
    }

    @Test
    fun priceLevelAndHeldInvoicesRunThroughTheirGates() {
        // No price level is set up, so Price level stops with a toast.
        toolbar("Price level")
        assertEquals("No price level is set up", toast())
        toolbar("Held invoices")
        // With no RECALL_CART row, recalling held invoices is refused.
        assertEquals("You are not allowed to recall held invoices", toast())
        fragment.cart.lineItems.clear()
        toolbar("Price level")
        // With no lines, Price level shows the empty-cart message instead of the setup one.
        assertEquals("Add items to the cart to apply the Price level", toast())
    }

    @Test
    fun backResetsTheToolbarAndLeavesTheScreen() {
        fragment.setToolbarState(false, true)
        // Back both brings the toolbar actions back and finishes the activity.
        fragment.toolbar.leftIcon.performClick()
        assertTrue(fragment.toolbarActionsShown)
        assertTrue(activity.isFinishing)
    }
}
