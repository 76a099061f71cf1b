/*
 * Covers the online-order side paths with the shared database or process-wide helpers.
 * OnlineOrderRepositoryImpl loads an order with its kitchen tickets and hides cancelled ones
 * unless asked. SideEffectDeduper and MessagesImageViewHolder let a side effect run only once
 * until it is released. ActionCenterStore keeps one open notice per type and order.
 */
package com.rennero.sellquick.restaurant

import app.data.dao.KitchenOrderTicketEntity
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.online_orders.data.ActionCenterStore
import com.rennero.sellquick.restaurant.online_orders.data.repository.OnlineOrderRepositoryImpl
import com.rennero.sellquick.restaurant.online_orders.dms.MessagesImageViewHolder
import com.rennero.sellquick.restaurant.online_orders.dms.OnlineOrderSideEffectDedup.Kind
import com.rennero.sellquick.restaurant.online_orders.dms.SideEffectDeduper
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnlineOrderSideEffectsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = DalnovikAppDatabase.getInstance(app)

    /**
     * Every ticket built here has status "sent", and its kotId equals the id it is given.
     */
    private fun kot(uid: String, order: String, id: Long) =
        KitchenOrderTicketEntity(uid, order, id, 3, "K", "sent", true, kotId = id)

    @Test
    fun ordersComeWithTheirTicketsAndCancelledOnesOnlyForVoids() = runBlocking {
        db.restaurantOrderDao().insertOrder(RestaurantOrder("c1", 7, "OO", 4, "online", 1, "sale-c1", false))
        // The OnlineOrderInfo row carries order_id 70 and status "Cancelled", while the order row
        // itself has id 7. The lookups below use 70.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO OnlineOrderInfo (order_client_uid, order_id, online_order_status, order_edit) VALUES ('c1', 70, 'Cancelled', 0)",
        )
        // The tickets are inserted as k2 then k1 and must come back sorted as k1, k2.
        db.kitchenOrderTicketDao().insertAll(listOf(kot("k2", "c1", 2), kot("k1", "c1", 1)))
        val repository = OnlineOrderRepositoryImpl(db)
        // Both plain lookups skip the cancelled order. Only getOrderIncludingCancelled finds it,
        // and only under id 70, not 71.
        assertNull(repository.getOrderById(70))
        assertNull(repository.getOrder(70))
        assertNull(repository.getOrderIncludingCancelled(71))
        val order = repository.getOrderIncludingCancelled(70)!!
        assertEquals("c1", order.order.clientUid)
        assertEquals(listOf("k1", "k2"), order.kitchenOrderTickets.map { it.kotClientUid })
    }

    @Test
    fun eachSideEffectRunsOncePerOrderKindAndDmsIdUntilReleased() {
        // The key is the order, the kind and the DMS id together. A repeat is refused, a different
        // kind for the same order and id is allowed, and clear frees that one key again.
        assertTrue(SideEffectDeduper.shouldProcess(5, Kind.ACCEPT_KOT, "d1"))
        assertFalse(SideEffectDeduper.shouldProcess(5, Kind.ACCEPT_KOT, "d1"))
        assertTrue(SideEffectDeduper.shouldProcess(5, Kind.CANCELLED_KOT, "d1"))
        SideEffectDeduper.clear(5, Kind.ACCEPT_KOT, "d1")
        assertTrue(SideEffectDeduper.shouldProcess(5, Kind.ACCEPT_KOT, "d1"))

        // The same claim-once pattern applies here. release takes only the order and the kind.
        assertTrue(MessagesImageViewHolder.tryClaim(5, Kind.FOOD_READY_SLIP, ""))
        assertFalse(MessagesImageViewHolder.tryClaim(5, Kind.FOOD_READY_SLIP, ""))
        MessagesImageViewHolder.release(5, Kind.FOOD_READY_SLIP)
        assertTrue(MessagesImageViewHolder.tryClaim(5, Kind.FOOD_READY_SLIP, ""))
    }

    @Test
    fun actionCenterKeepsOneOpenNoticePerTypeAndOrder() = runBlocking {
        val store = ActionCenterStore(app)
        // Adding the same open notice twice keeps one entry.
        store.add("printer_not_configured", null, null, null)
        store.add("printer_not_configured", null, null, null)
        store.add("new_order", 9, "OO-9", "FoodHub")
        val open = store.openNotices()
        // The two open types come back with "new_order" first.
        assertEquals(listOf("new_order", "printer_not_configured"), open.map { it.type })
        // Dismisses the printer notice, the last one in the list.
        store.dismiss(open.last().id)
        assertEquals(listOf("new_order"), store.openNotices().map { it.type })
        store.add("printer_not_configured", null, null, null) // a dismissed notice may come back
        assertEquals(2, store.openNotices().size)
    }
}
