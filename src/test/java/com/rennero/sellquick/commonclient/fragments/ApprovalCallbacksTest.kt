/*
 * Tests the approval paths of CartFragment. With the INVOICE_HOLD_CART switch on, holding a cart
 * records a pending request and opens a code sheet. The cart moves to the held carts only after
 * RegisterTestBackend accepts the code; a refused code leaves the cart and the request as they
 * were. The other tests call onApproved on CheckoutApprovalCallback, ApprovalCallbackWithFlags and
 * CartApprovalCallback directly, and check toasts, follow-up runs and pending state. Each test
 * instance builds its own activity, fragment and one-line cart, and the backend is closed after
 * each test.
 */
package com.rennero.sellquick.commonclient.fragments

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment
import com.rennero.sellquick.commonclient.modals.SplitUpActivity
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
class ApprovalCallbacksTest {
    private val backend = RegisterTestBackend()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = CartFragment()
    /**
     * One line of quantity 2 at 5.0, so the cart is not empty. The hold test relies on this to
     * tell the held cart from the fresh empty one.
     */
    private val cart = ShoppingCart().apply { addLineItem(ShoppingCartLineItem("a", 1, "Tea", 2.0, 5.0)) }

    init {
        // Writes the switch row straight into the database with value '1' before the fragment is
        // attached. INSERT OR REPLACE on id 71 lets every test write the same row again.
        DalnovikAppDatabase.getInstance(activity).openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO Configuration (id, tagId, groupId, syncTS, type, configValue) VALUES (71, 'INVOICE_HOLD_CART', 1, 0, 'switch', '1')")
        // useCart runs before the commit, so the fragment starts with this cart and not a new one.
        fragment.useCart(cart)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun close() = backend.close()

    /**
     * The cast is nullable because the sheet is absent both before a hold and after it closes.
     */
    private fun sheet() = fragment.childFragmentManager.findFragmentByTag("CheckoutApprovalBottomSheetDialogFragment") as ApprovalBottomSheetDialogFragment?

    private fun approve(code: String) {
        // Idling runs the transaction that shows the sheet; the !! fails the test if no sheet was
        // opened.
        ShadowLooper.idleMainLooper()
        val sheet = sheet()!!
        // Typing the code and clicking the dialog's positive button submits it, just as a user
        // would.
        sheet.codeInput.setText(code)
        (sheet.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun holdingTheCartWaitsForTheManagersApprovalFromTheBackEnd() {
        fragment.holdCart()
        // The request is marked pending as soon as the hold is asked for, before any code is
        // entered.
        assertTrue(ApprovalHelper.isPending(cart.shoppingCartUUID, "INVOICE_HOLD_CART"))
        approve("246810")
        // The backend's reply arrives off the main thread, so the test polls until the fragment
        // swaps in a new cart.
        until { fragment.cart !== cart }

        // Exactly one call to the approvals endpoint shows the code was checked once.
        assertEquals(1, backend.server.hits("/api/retail/v1/approvals"))
        // The held cart is the same instance, added last to the repository's held carts.
        assertSame(cart, fragment.cartManager.shoppingCartRepository.getHeldCarts().last())
        assertTrue(fragment.cart.isEmpty)
        assertFalse(ApprovalHelper.isPending(cart.shoppingCartUUID, "INVOICE_HOLD_CART"))
        assertEquals("Cart held after approval", ShadowToast.getTextOfLatestToast())
        assertNull(sheet())
    }

    @Test
    fun aRefusedCodeKeepsTheCartAndTheRequestOpen() {
        // Makes the approvals endpoint answer 401 with INVALID_TOTP, the refusal path.
        backend.server.fail("/api/retail/v1/approvals", 401, "INVALID_TOTP", "wrong code")
        fragment.holdCart()
        approve("1")
        // The error text on the input is the sign that the refusal was handled, so the test waits
        // for it.
        until { sheet()!!.codeInput.error != null }
        assertEquals("The code was not accepted", sheet()!!.codeInput.error.toString())
        assertSame(cart, fragment.cart)
        assertFalse(fragment.cartManager.shoppingCartRepository.getHeldCarts().contains(cart))

        // The open request is not asked a second time.
        fragment.holdCart()
        ShadowLooper.idleMainLooper()
        // A second hold while the request is still pending leaves exactly one sheet, not two.
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is ApprovalBottomSheetDialogFragment })
    }

    @Test
    fun checkoutApprovalSaysHoldOnlyInHoldModeWhenHoldIsNotForced() {
        var continued = 0
        // Hold mode is on for both calls; only the boolean argument differs.
        fragment.cartManager.isHoldMode = true
        // With false in hold mode, the toast names the hold.
        CheckoutApprovalCallback(fragment, "c1", "CHECKOUT", false) { continued++ }.onApproved("m1")
        assertEquals("Hold approved", ShadowToast.getTextOfLatestToast())
        // With true, the toast names checkout even though hold mode is on.
        CheckoutApprovalCallback(fragment, "c1", "CHECKOUT", true) { continued++ }.onApproved("m1")
        assertEquals("Checkout approved", ShadowToast.getTextOfLatestToast())
        // The follow-up runs on both calls, whatever the message.
        assertEquals(2, continued)
    }

    @Test
    fun approvalWithBothFlagsOpensOnlyTheSplitUp() {
        cart.lineItems[0].productSku.setDiscountPercent(10.0)
        // Records the request first, so that its clearing by onApproved can be seen.
        ApprovalHelper.recordApprovalRequest("c2", "DISCOUNT")
        // With both flags true, only the split-up activity is started; the cart instance stays the
        // same.
        ApprovalCallbackWithFlags(fragment, "c2", "DISCOUNT", true, true).onApproved("m1")
        assertFalse(ApprovalHelper.isPending("c2", "DISCOUNT"))
        assertEquals(SplitUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertSame(cart, fragment.cart)
        assertEquals("Approval granted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lineRemovalApprovalResetsTheCartBeforeTheFollowUp() {
        var linesSeen = -1
        // The follow-up reads the line count when it runs. A count of 0 shows that the cart was
        // reset before the follow-up was called.
        CartApprovalCallback(fragment, "Invoice", "REMOVE_LINE_ITEM_FROM_CART") { linesSeen = fragment.cart.lineItems.size }.onApproved("m1")
        assertEquals(0, linesSeen)
        assertEquals("Item removed from the cart", ShadowToast.getTextOfLatestToast())
        // The reset leaves an empty cart in place, not null.
        assertNotNull(fragment.cart)
    }
}
