/*
 * Tests the restaurant DAOs for kitchen tickets, line items, void records and orders on the shared
 * database. order inserts a RestaurantOrder row for a client uid before the tickets or line items
 * of that order are written. ticket builds a ticket for order o1 with a kot id and a status. Each
 * test uses its own order uids, so data from the other tests does not enter its results.
 */
package com.rennero.sellquick.daos

import app.data.dao.KitchenOrderTicketEntity
import app.data.dao.LineItemEntity
import app.data.dao.LineItemIdsTable
import app.data.dao.VoidRecordEntity
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaosRestaurantTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())

    /**
     * INSERT OR IGNORE leaves an existing row for the same uid as it is.
     */
    private suspend fun order(uid: String) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR IGNORE INTO RestaurantOrder (client_uid, order_no, order_prefix, order_sequence_digits, order_type_id, service_mode, salePrimaryKey, isSynced) VALUES (?, 1, 'RO', 4, 't', 0, '', 0)",
            arrayOf(uid),
        )
    }

    private fun ticket(uid: String, kotId: Long?, status: String = "new") =
        KitchenOrderTicketEntity(uid, "o1", 1, 4, "K", status, false, kotId = kotId)

    @Test
    fun ticketsAreReadBackInKotOrderAndRewrittenInPlace() = runBlocking {
        order("o1")
        val dao = db.kitchenOrderTicketDao()
        // Tickets k-b and k-a share kot 2, and k-b is written first.
        dao.insertAll(listOf(ticket("k-b", 2), ticket("k-a", 2), ticket("k-c", 1)))
        dao.insertAll(listOf(ticket("k-c", 1, "printed")))
        // Tickets come back by ascending kotId, and the tie returns k-a before k-b despite
        // insertion order. The rewritten k-c is one row with status printed.
        assertEquals(listOf(ticket("k-c", 1, "printed"), ticket("k-a", 2), ticket("k-b", 2)), dao.getTicketsByOrderClientUid("o1"))
    }

    @Test
    fun lineItemsKeepTheirNestedFieldsAndIds() = runBlocking {
        order("o2")
        val dao = db.lineItemDao()
        // The list and map fields must survive the round trip through storage unchanged.
        val line = LineItemEntity(
            "l1", "o2", "k1", null, 501, 10, itemId = "i1", name = "Tea", quantity = 2.0, price = 3.0, amount = 6.0,
            removedOfferIds = listOf("off1"), modifiers = listOf(mapOf("name" to "Sugar")),
        )
        dao.saveLineItems(listOf(line))
        // Saving the same id l1 again replaces the row, so only the quantity 3 and amount 9
        // version is read back.
        dao.saveLineItems(listOf(line.copy(quantity = 3.0, amount = 9.0)))
        assertEquals(listOf(line.copy(quantity = 3.0, amount = 9.0)), dao.getLineItemsByOrderClientUid("o2"))
        // The 501 value given to the line item is what getLineItemIds returns for l1.
        assertEquals(listOf(LineItemIdsTable(501)), dao.getLineItemIds("l1"))
    }

    @Test
    fun voidRecordsAreFoundForEachListedOrderOnly() = runBlocking {
        val dao = db.voidRecordDao()
        // The order uid is the last argument.
        fun void(uid: String, order: String) = VoidRecordEntity(uid, 1, null, null, null, "l1", 2.0, 1.0, "spilt", null, null, order)
        dao.insertVoidRecords(listOf(void("v1", "o3"), void("v2", "o4"), void("v3", "o5")))
        // Compared as a set because the result order is not asserted. v2 belongs to an unlisted
        // order and stays out.
        assertEquals(setOf("v1", "v3"), dao.getVoidRecordsByOrderClientUids(listOf("o3", "o5")).map { it.voidClientUid }.toSet())
        // An empty uid list yields an empty list.
        assertEquals(emptyList<VoidRecordEntity>(), dao.getVoidRecordsByOrderClientUids(emptyList()))
    }

    @Test
    fun restaurantOrderIsReadBackByUidOrIdUpsertedAndDeleted() = runBlocking {
        val dao = db.restaurantOrderDao()
        val order = RestaurantOrder(
            "r1", 7, "RO", 4, "t", 1, "s1", false, orderDate = java.util.Date(1700000000000), orderId = 901,
            removedOfferIds = listOf("off1"), taxes = listOf(mapOf("tax_name" to "GST")),
        )
        val saved = order.copy(isSynced = true, totalAmount = 12.5)
        dao.insertOrder(order)
        dao.insertOrder(saved)
        // Found by uid with id -1, and found below by id 901 with an unknown uid. A match on
        // either field is enough.
        assertEquals(saved, dao.getOrderByClientUidOrId("r1", -1))
        assertEquals(saved, dao.getOrderByClientUidOrId("none", 901))
        assertEquals(listOf(saved), dao.getOrdersByClientUid("r1"))
        dao.deleteOrder("r1")
        // After deletion neither the uid nor the id matches.
        assertNull(dao.getOrderByClientUidOrId("r1", 901))
        assertEquals(emptyList<RestaurantOrder>(), dao.getOrdersByClientUid("r1"))
    }
}
