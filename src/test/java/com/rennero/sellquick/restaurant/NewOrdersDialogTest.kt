/*
 * Shows NewOrdersDialog on a Robolectric activity and checks that it fills its list from
 * online-order rows in the shared database. It also checks that the dialog refuses to attach to a
 * second activity. The order helper writes a RestaurantOrder through the DAO and its
 * OnlineOrderInfo row with raw SQL, so the dialog reads rows that both tables hold.
 */
package com.rennero.sellquick.restaurant

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.NewOrdersDialog
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import dagger.hilt.android.internal.managers.g_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewOrdersDialogTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Uid, id and status are pasted straight into the SQL text, so they must not contain quotes.
     * INSERT OR REPLACE lets the same uid be rewritten with a new status.
     */
    private fun order(uid: String, id: Long, status: String) {
        runBlocking { db.restaurantOrderDao().insertOrder(RestaurantOrder(uid, id, "OO", 4, "online", 1, "sale-$uid", false)) }
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO OnlineOrderInfo (order_client_uid, order_id, online_order_status, aggregator_type_formatted, external_order_no, order_edit) " +
                "VALUES ('$uid', $id, '$status', 'FoodHub', 'X$id', 0)",
        )
    }

    @Test
    fun dialogListsTheNewOrdersThroughItsViewModel() {
        // Only order "a" has status "new", so exactly one row is expected in the list.
        order("a", 1, "new")
        order("b", 2, "accepted")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NewOrdersDialog()
        dialog.show(activity.supportFragmentManager, "NewOrdersDialog")
        ShadowLooper.idleMainLooper()
        // The value g_2.b returns for the dialog's context must be the very activity that hosts
        // it.
        assertSame(activity, g_2.b(dialog.requireContext()))
        val list = dialog.requireView().findViewById<LinearLayout>(R.id.new_orders_list)
        // Polls up to 12000 times, 5 ms apart, idling the main looper, until the list has a child.
        // Rows arrive only after the view model's database read.
        repeat(12000) { if (list.childCount == 0) { Thread.sleep(5); ShadowLooper.idleMainLooper() } }
        assertEquals(1, list.childCount)
        // The first text view of the row shows the aggregator name and the external order number,
        // "FoodHub" and "X1" giving "FoodHub #X1".
        assertEquals("FoodHub #X1", ((list.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).text.toString())

        // a dialog kept and attached to another activity is refused
        val other = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Calling onAttach with a different activity must throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { dialog.onAttach(other as android.app.Activity) }
    }
}
