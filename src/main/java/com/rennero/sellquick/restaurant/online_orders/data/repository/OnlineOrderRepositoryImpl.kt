package com.rennero.sellquick.restaurant.online_orders.data.repository

import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrder
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads online orders from the app's database: the OnlineOrderInfo row by the order's server id, then
 * its RestaurantOrder and KitchenOrderTicket rows by the order's client uid.
 */
class OnlineOrderRepositoryImpl(private val database: DalnovikAppDatabase) : OnlineOrderRepository {

    override suspend fun getOrder(orderId: Long): OnlineOrder? = getOrderById(orderId)

    /** The order unless its online status is cancelled. */
    suspend fun getOrderById(orderId: Long): OnlineOrder? =
        getOrderIncludingCancelled(orderId)?.takeUnless { it.status.equals(CANCELLED, ignoreCase = true) }

    /** The order whatever its status (a cancelled order's tickets are still needed for its void KOT). */
    suspend fun getOrderIncludingCancelled(orderId: Long): OnlineOrder? {
        val info = withContext(Dispatchers.IO) {
            database.openHelper.readableDatabase.query(
                "SELECT order_client_uid, online_order_status, external_order_no, aggregator_type " +
                    "FROM OnlineOrderInfo WHERE order_id = ? LIMIT 1",
                arrayOf<Any?>(orderId),
            ).use { c ->
                if (c.moveToFirst()) arrayOf(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) else null
            }
        } ?: return null
        val clientUid = info[0]!!
        val order = database.restaurantOrderDao().getOrdersByClientUid(clientUid).firstOrNull() ?: return null
        val tickets = database.kitchenOrderTicketDao().getTicketsByOrderClientUid(clientUid)
        return OnlineOrder(order, info[1], info[2], info[3], tickets)
    }

    companion object {
        const val CANCELLED = "cancelled"
    }
}
