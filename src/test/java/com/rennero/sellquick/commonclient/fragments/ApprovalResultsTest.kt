/*
 * Tests how approval results reach the held-invoice dialog, the checkout screen and the
 * split-payment fragment. Recalling a held cart with INVOICE_RECALL_CART on waits for a code that
 * RegisterTestBackend accepts; with the switch off, the cart comes back at once. Credit sales on
 * CheckoutCartActivity record an ALCRD or EXCHANGE_ALCRD request. An accepted code adds one
 * payment carrying the approval and finishes the screen, while a refusal pays nothing and keeps
 * the request pending. The last tests call ApprovalResultCallback's constructors directly, and
 * check that the follow-up runs exactly when approval is given and that the pending request is
 * cleared.
 */
package com.rennero.sellquick.commonclient.fragments

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.HeldCartViewModel
import com.rennero.sellquick.domain.cart.ReturnCreditNoteData
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.held_invoice.presentation.HeldInvoiceDialogFragment
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import com.rennero.sellquick.tender.CheckoutCartActivity
import com.rennero.sellquick.tender.splitScreen.presentation.PaymentSplitScreenFragment
import functions.NoArgFunction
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class ApprovalResultsTest {
    private val backend = RegisterTestBackend()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = CartFragment()
    private val held = ShoppingCart().apply { addLineItem(ShoppingCartLineItem("h", 1, "Tea", 2.0, 5.0)) }

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun close() = backend.close()

    /**
     * Every tag is written to the same row id 73, so each call replaces the previous switch. On
     * stores '1' and off stores '0', with the values bound as arguments.
     */
    private fun switch(tag: String, on: Boolean) = DalnovikAppDatabase.getInstance(activity).openHelper.writableDatabase.execSQL(
        "INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (73, ?, 1, 0, 'switch', ?)", arrayOf(tag, if (on) "1" else "0"))

    /**
     * Takes a FragmentManager because the sheet lives in the held dialog's child manager in one
     * test and in the checkout activity's manager in others.
     */
    private fun approve(manager: FragmentManager, code: String) {
        ShadowLooper.idleMainLooper()
        val sheet = manager.findFragmentByTag("CheckoutApprovalBottomSheetDialogFragment") as ApprovalBottomSheetDialogFragment
        sheet.codeInput.setText(code)
        (sheet.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Searches depth first through the views in order and checks each view before its children. It
     * returns the first ListView found, or null if there is none.
     */
    private fun List<View>.firstList(): ListView? = firstNotNullOfOrNull { v ->
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.firstList() }
    }

    /**
     * The cart is held before the dialog is shown, so the dialog's list includes it; idling runs
     * the show transaction so the dialog's window exists.
     */
    private fun openHeldCarts(): HeldInvoiceDialogFragment {
        fragment.cartManager.shoppingCartRepository.holdCart(held)
        val dialog = HeldInvoiceDialogFragment()
        dialog.show(fragment.childFragmentManager, "HeldInvoiceDialogFragment")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun recallingAHeldCartWaitsForTheManagerThroughTheBackEnd() {
        switch("INVOICE_RECALL_CART", true)
        val dialog = openHeldCarts()
        // Finds the held cart's position by identity, because other held carts may be in the list.
        val row = dialog.heldCarts.indexOfFirst { it.shopppingCart === held }
        // performItemClick at that position acts like a user's tap on the row.
        listOf(dialog.dialog!!.window!!.decorView).firstList()!!.performItemClick(null, row, row.toLong())
        assertTrue(ApprovalHelper.isPending(held.shoppingCartUUID, "INVOICE_RECALL_CART"))
        // The dialog stays open while the approval is pending.
        assertSame(dialog, fragment.childFragmentManager.findFragmentByTag("HeldInvoiceDialogFragment"))
        // The sheet opened from the held dialog lives in the dialog's child fragment manager.
        approve(dialog.childFragmentManager, "135790")
        until { fragment.cart === held }

        assertEquals(1, backend.server.hits("/api/retail/v1/approvals"))
        assertFalse(ApprovalHelper.isPending(held.shoppingCartUUID, "INVOICE_RECALL_CART"))
        // Once recalled, the cart is no longer among the held carts.
        assertFalse(fragment.cartManager.shoppingCartRepository.getHeldCarts().contains(held))
        assertEquals("Held cart recalled after approval", ShadowToast.getTextOfLatestToast())
        // The dialog is dismissed through a posted transaction, so the looper is idled before
        // checking that it is gone.
        ShadowLooper.idleMainLooper()
        assertNull(fragment.childFragmentManager.findFragmentByTag("HeldInvoiceDialogFragment"))
    }

    @Test
    fun withoutTheSwitchAHeldCartComesBackAtOnce() {
        switch("INVOICE_RECALL_CART", false)
        val dialog = openHeldCarts()
        // recall is called directly and the cart is checked with no idling, so with the switch off
        // the swap happens synchronously.
        dialog.recall(dialog.heldCarts.first { it.shopppingCart === held })
        assertSame(held, fragment.cart)
        // Zero calls to the approvals endpoint: no approval was asked for.
        assertEquals(0, backend.server.hits("/api/retail/v1/approvals"))
    }

    @Test
    fun aCreditSaleIsApprovedThenPaidInFull() {
        // 3 x 0.1 is 0.30000000000000004 as a double; the two-decimal payment settles it.
        CartHolder.getCart().apply { reset(); addLineItem(ShoppingCartLineItem("c", 1, "Tea", 3.0, 0.1)) }
        val tender = Robolectric.buildActivity(CheckoutCartActivity::class.java).setup().get()
        // Paying on credit with a remark records an ALCRD request and opens the code sheet in the
        // activity's manager.
        tender.payOnCredit("over the limit")
        val cartId = CartHolder.getCart().shoppingCartUUID
        assertTrue(ApprovalHelper.isPending(cartId, "ALCRD"))
        approve(tender.supportFragmentManager, "424242")
        // An accepted credit sale finishes the screen, so the test waits for that.
        until { tender.isFinishing }

        // single() fails unless exactly one payment was added; that payment carries the approval.
        val approval = tender.payments.single().approvalDto
        assertEquals("ALCRD", approval.approvalType)
        assertEquals("over the limit", approval.remarks)
        // The approval carries mode "None", a non-empty approver, and no id or entity id.
        assertEquals("None", approval.approvalMode)
        assertTrue(approval.approvedBy.isNotEmpty())
        assertNull(approval.id)
        assertNull(approval.entityId)
        assertEquals(0.3, tender.payments.single().amount, 0.0)
        // The caller receives RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(tender).resultCode)
        assertEquals("Credit sale approved", ShadowToast.getTextOfLatestToast())
        assertFalse(ApprovalHelper.isPending(cartId, "ALCRD"))
    }

    @Test
    fun anExchangesCreditAsksForItsOwnApprovalAndARefusalPaysNothing() {
        backend.server.fail("/api/retail/v1/approvals", 401, "INVALID_TOTP", "wrong code")
        CartHolder.getCart().apply { reset(); addLineItem(ShoppingCartLineItem("c", 1, "Tea", 1.0, 4.0)) }
        val screen = Robolectric.buildActivity(CheckoutCartActivity::class.java).setup()
        val tender = screen.get()
        // Return credit note data built with true turns the credit into an exchange, which records
        // EXCHANGE_ALCRD instead of ALCRD.
        tender.setReturnCreditNoteData(ReturnCreditNoteData(true))
        tender.payOnCredit("exchange")
        val cartId = CartHolder.getCart().shoppingCartUUID
        assertTrue(ApprovalHelper.isPending(cartId, "EXCHANGE_ALCRD"))
        approve(tender.supportFragmentManager, "1")
        // A refusal does not finish the screen, so the test waits for the endpoint's hit count,
        // then idles so the reply's main-thread work runs.
        until { backend.server.hits("/api/retail/v1/approvals") == 1L }
        ShadowLooper.idleMainLooper()
        // Nothing is paid, the screen stays open, and the request stays pending for another try.
        assertTrue(tender.payments.isEmpty())
        assertFalse(tender.isFinishing)
        assertTrue(ApprovalHelper.isPending(cartId, "EXCHANGE_ALCRD"))
        // The screen is recreated while a second try is out: the restored sheet has no one to answer and closes,
        // and the answer finds its sheet gone.
        approve(tender.supportFragmentManager, "2")
        // The activity is recreated while the second try's reply is still on its way.
        screen.recreate()
        until { backend.server.hits("/api/retail/v1/approvals") == 2L }
        // Gives the background reply time to arrive and its main-thread work time to run; there is
        // no state change to poll for before the final check.
        repeat(100) { Thread.sleep(5); ShadowLooper.idleMainLooper() }
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("CheckoutApprovalBottomSheetDialogFragment"))
    }

    @Test
    fun checkoutActionRunsOnlyOnceTheCartIsMarkedApproved() {
        var ran = 0
        ApprovalHelper.recordApprovalRequest("k0", "DISCOUNT")
        val callback = ApprovalResultCallback(fragment, "k0", "DISCOUNT") { ran++ }
        // Cancelling neither runs the action nor clears the request.
        callback.onCancelled()
        assertTrue(ApprovalHelper.isPending("k0", "DISCOUNT"))
        // Approval runs the action once and clears the request; ran stays 0 until now.
        callback.onApproved("m1")
        assertEquals(1, ran)
        assertFalse(ApprovalHelper.isPending("k0", "DISCOUNT"))
    }

    @Test
    fun heldCartActionWithoutACheckoutFragmentStillClearsAndContinues() {
        val dialog = HeldInvoiceDialogFragment()
        // Shown on the activity's manager rather than inside a cart fragment, so the dialog has no
        // checkout fragment.
        dialog.show(activity.supportFragmentManager, "held")
        ShadowLooper.idleMainLooper()
        assertNull(dialog.checkoutFragment)
        var ran = 0
        ApprovalHelper.recordApprovalRequest("k1", "DELETE")
        // With mode 1 and no checkout fragment, the follow-up still runs and the request is still
        // cleared.
        ApprovalResultCallback(dialog, "k1", "DELETE", NoArgFunction { ran++ }, 1).onApproved("m1")
        assertEquals(1, ran)
        assertFalse(ApprovalHelper.isPending("k1", "DELETE"))
    }

    @Test
    fun splitPaymentApprovalShowsItsMessageAndRunsTheStepWhenGiven() {
        val split = PaymentSplitScreenFragment()
        // Added with a tag and no container, so the fragment has no view parent.
        activity.supportFragmentManager.beginTransaction().add(split, "split").commitNow()
        var ran = 0
        // Each invoke adds one to ran.
        val next = object : NoArgFunction, Serializable { override fun invoke(): Any? = ran++ }
        ApprovalResultCallback("k2", "SPLIT", split, next, 4).onApproved("m1")
        // With a null step, only the message is shown, so ran stays at 1.
        ApprovalResultCallback("k2", "SPLIT", split, null, 4).onApproved("m1")
        assertEquals(1, ran)
        assertEquals("Split payment approved", ShadowToast.getTextOfLatestToast())
    }
}
