/*
 * Checks the cart fragment's confirmation dialogs on a plain activity under Robolectric. The
 * fragment is given a two-line cart before it is committed. tapRow lays out the list and clicks a
 * row, and answer clicks a button on the latest alert dialog; both idle the main looper so queued
 * click and dialog work runs before the assertions. A row of a saved order (non-zero referenceId)
 * is expected to ask first and open the item actions screen only on yes, while a cart whose
 * reference is 0 opens it at once.
 */
package com.rennero.sellquick.commonclient.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The cart's questions on a saved order: a row's item actions (PageLoadListener) and the confirmations (ConfirmationDialogListener). */
@RunWith(RobolectricTestRunner::class)
class LineConfirmationsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = CartFragment().also { fragment ->
        fragment.useCart(ShoppingCart().apply {
            // Line a sits at adapter position 0 and line b at position 1.
            addLineItem(ShoppingCartLineItem("a", 1, "Tea", 1.0, 100.0))
            addLineItem(ShoppingCartLineItem("b", 2, "Cake", 2.0, 50.0))
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun tapRow(position: Int) {
        ShadowLooper.idleMainLooper()
        // The list is measured and laid out in a 400 by 800 box so that a view holder exists for
        // the tapped position; findViewHolderForAdapterPosition gives null otherwise, and the !!
        // then throws.
        fragment.recyclerView.measure(0, 0)
        fragment.recyclerView.layout(0, 0, 400, 800)
        fragment.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRowOfASavedOrderOpensItsItemActionsOnceAgreed() {
        fragment.cart.referenceId = 5
        tapRow(1)
        assertEquals("Change this item of the saved order?", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        // Nothing has started yet: the dialog holds the tap until it is answered.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(BaseItemActionsActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // ProductHolder records the tapped row, 1 for the Cake line.
        assertEquals(1, ProductHolder.getInstance().currentIndex)
        // Declined: nothing opens; a cart not saved opens at once.
        tapRow(0)
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        fragment.cart.referenceId = 0
        // Clearing the shadow dialogs lets the null check below show that the tap on an unsaved
        // cart opened no new dialog.
        ShadowDialog.reset()
        tapRow(0)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(0, ProductHolder.getInstance().currentIndex)
    }

    @Test
    fun aConfirmationRunsItsActionOnYesAndAnswersNoAsFalse() {
        var ran = 0
        fragment.confirmAction(false) { ran++ }
        // confirmAction(false) is expected to show a dialog that cannot be cancelled.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, ran)
        var answered: Any? = null
        // The listener built with 1 answers its callback with false when clicked, without running
        // anything.
        ConfirmationDialogListener(functions.ResultCallback { answered = it }, 1).onClick(null)
        assertEquals(false, answered)
    }
}
