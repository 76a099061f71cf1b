/*
 * Tests the invoice return flow. TransactionMapper turns a raw map into a transaction detail, and
 * ValidateReturnUseCase accepts it or refuses it with a toast. ItemSelectionFragment, shown as a
 * dialog, puts the lines into CartHolder as a Return when confirm is clicked. bill builds an
 * invoice whose Tea line uses numbers and whose Cake line uses strings, so the mapper must read
 * both forms.
 */
package com.rennero.sellquick.invoicereturn

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.invoiceReturn.domain.useCases.ValidateReturnUseCase
import com.rennero.sellquick.invoiceReturn.presentation.fragments.ItemSelectionFragment
import com.rennero.sellquick.transactions.data.mapper.TransactionMapper
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReturnItemSelectionTest {
    private fun bill(status: String, returned: Any) = TransactionMapper().toTransactionDetail(
        mapOf(
            "id" to 3, "number" to "INV-3", "status" to status, "total" to "30",
            "line_items" to listOf(
                mapOf("item_id" to 11, "name" to "Tea", "quantity" to 2, "rate" to 10.0, "returned_quantity" to returned),
                mapOf("item_id" to "12", "name" to "Cake", "quantity" to "1", "rate" to "10"),
            ),
        ),
        TransactionRecordType.INVOICE,
    )

    @Test
    fun pickedLinesGoIntoTheCartAsAReturn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The AppCompat theme is set before the fragment inflates views that use AppCompat
        // attributes.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val detail = bill("Paid", 1)
        // Tea has quantity 2 with 1 returned, so 1.0 is left to return.
        assertEquals(1.0, detail.lineItems[0].returnableQuantity, 0.0)
        assertTrue(ValidateReturnUseCase().validate(activity, detail))

        val fragment = ItemSelectionFragment().apply { arguments = bundleOf("billDetails" to detail) }
        fragment.show(activity.supportFragmentManager, "ItemSelectionFragment")
        // Idling the main looper runs the pending fragment transaction, so requireView has a view.
        ShadowLooper.idleMainLooper()
        fragment.requireView().findViewById<android.view.View>(R.id.return_confirm).performClick()
        val lines = CartHolder.getCart().lineItems
        // Confirming without changes puts each line into the cart with its returnable quantity.
        // Tea gets 2 - 1 = 1, and Cake, which has no returned_quantity, gets its full 1.
        assertEquals(listOf("Tea" to 1.0, "Cake" to 1.0), lines.map { it.name to it.quantity })
        assertEquals(11L, lines[0].productId)
        assertEquals("Return", CartHolder.getDomainContext().transactionType())
    }

    @Test
    fun fullyReturnedOrCancelledBillsAreRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A "cancelled" status is refused, and the latest toast shows the cancelled message.
        assertFalse(ValidateReturnUseCase().validate(activity, bill("cancelled", 0)))
        assertEquals(activity.getString(R.string.return_bill_cancelled), ShadowToast.getTextOfLatestToast())
        // A map with no id or status still maps. Its one line has 2 sold and 2 returned, so
        // nothing is left to return.
        val returned = TransactionMapper().toTransactionDetail(
            mapOf("line_items" to listOf(mapOf("quantity" to 2, "returned_quantity" to 2))), TransactionRecordType.INVOICE,
        )
        assertFalse(ValidateReturnUseCase().validate(activity, returned))
        assertEquals(activity.getString(R.string.return_all_items_returned), ShadowToast.getTextOfLatestToast())
    }
}
