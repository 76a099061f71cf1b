/*
 * Checks NewOrdersViewModel over the shared database, a FaOrderActionCoordinator and a flow of DMS
 * messages. Rows are seeded with the order helper and read back through uiState, which is cast to
 * ArticlesPopularCollector. The test shows which statuses count as new, how the coordinator's
 * running ids turn into loadingIds, and that a message on the flow makes the list reload.
 */
package com.rennero.sellquick.restaurant

import actions.OrderActionHost
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.online_orders.dms.FirstMessageCallable
import com.rennero.sellquick.restaurant.online_orders.presentation.common.FaOrderActionCoordinator
import com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.ArticlesPopularCollector
import com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.NewOrdersViewModel
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import functions.ResultCallback
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewOrdersViewModelTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())

    private fun order(uid: String, id: Long, status: String) {
        runBlocking {
            // The order row is inserted only when no row matches the uid or id. Calling the helper
            // again for the same order therefore only rewrites its OnlineOrderInfo status.
            if (db.restaurantOrderDao().getOrderByClientUidOrId(uid, id) == null) {
                db.restaurantOrderDao().insertOrder(RestaurantOrder(uid, id, "OO", 4, "online", 1, "sale-$uid", false))
            }
        }
        db.openHelper.writableDatabase.execSQL(
        "INSERT OR REPLACE INTO OnlineOrderInfo (order_client_uid, order_id, online_order_status, aggregator_type_formatted, external_order_no, order_edit) " +
            "VALUES ('$uid', $id, '$status', 'FoodHub', 'X$id', 0)",
        )
    }

    private fun state(vm: NewOrdersViewModel) = vm.uiState.value as ArticlesPopularCollector

    private fun waitFor(vm: NewOrdersViewModel, test: (ArticlesPopularCollector) -> Boolean) {
        // Waits up to 12000 rounds of 5 ms, idling the main looper each round, until the predicate
        // holds. The test goes on either way and relies on the assertions that follow.
        repeat(12000) { if (!test(state(vm))) { Thread.sleep(5); ShadowLooper.idleMainLooper() } }
    }

    @Test
    fun newOrdersFollowRowsRunningActionsAndMessages() {
        order("a", 1, "new")
        // "NEW" is listed just like "new", while "accepted" is left out, so the rows are "a" and
        // "b".
        order("b", 2, "NEW")
        order("c", 3, "accepted")
        val coordinator = FaOrderActionCoordinator()
        // extraBufferCapacity lets tryEmit succeed without a suspended collector, which the test
        // needs because it emits from a plain thread.
        val messages = MutableSharedFlow<FirstMessageCallable>(extraBufferCapacity = 4)
        val vm = NewOrdersViewModel(db, coordinator, messages)
        waitFor(vm) { it.rows != null }
        assertEquals(listOf("a", "b"), state(vm).rows!!.map { it.orderClientUid })
        assertTrue(state(vm).isLoaded)

        var seen: Set<*>? = null
        // Inside the running action for order 2, the callback idles the looper so the view model
        // can collect the coordinator's running ids, then records loadingIds.
        coordinator.execute(object : OrderActionHost {}, 2L, ResultCallback {
            ShadowLooper.idleMainLooper()
            seen = state(vm).loadingIds
            "accepted"
        })
        ShadowLooper.idleMainLooper()
        assertEquals(setOf(2L), seen)
        // Once the action has returned, order 2 is no longer listed as loading.
        assertTrue(state(vm).loadingIds.isEmpty())

        // a DMS message reloads the list
        order("b", 2, "accepted")
        order("d", 4, "new")
        messages.tryEmit(FirstMessageCallable(listOf("order 4 placed")))
        waitFor(vm) { it.rows!!.map { r -> r.orderClientUid } == listOf("a", "d") }
        assertEquals(listOf("a", "d"), state(vm).rows!!.map { it.orderClientUid })
    }
}
