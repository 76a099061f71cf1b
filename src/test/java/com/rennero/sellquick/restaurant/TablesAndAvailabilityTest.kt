/*
 * Checks two restaurant state holders against the shared database. TableSelectionViewModel applies
 * JSON occupancy messages to its table list. StockAvailabilityHandler turns saved availability
 * rows into its unavailableIds flow. Each save is wrapped in acquireLock and releaseLock, and the
 * flow is observed on an IO scope, so the test polls for each expected set.
 */
package com.rennero.sellquick.restaurant

import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.item_availability.domain.model.RestaurantStockAvailabilityData
import com.rennero.sellquick.restaurant.item_availability.framework.StockAvailabilityHandler
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TablesAndAvailabilityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = DalnovikAppDatabase.getInstance(app)

    @Test
    fun occupancyMessageUpdatesTheTable() = runBlocking {
        // Both tables start free, with occupancy_status 0.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO DiningTable (id, dining_area_id, name, seating_capacity, status, occupancy_status) VALUES " +
                "('t1', 'a', 'T1', 4, 1, 0), ('t2', 'a', 'T2', 2, 1, 0)",
        )
        val vm = TableSelectionViewModel(app)
        // This message marks t2 occupied for order 12 with 3 guests and leaves t1 untouched.
        vm.onOccupancyMessage("""{"table_id":"t2","occupancy_status":1,"order_id":12,"order_number":"OO-12","guest_count":3}""")
        val t2 = vm.tables.value.single { it.id == "t2" }
        assertTrue(t2.isOccupied)
        assertEquals(12L, t2.orderId)
        assertEquals(3, t2.selectedGuestCount)
        assertFalse(vm.tables.value.single { it.id == "t1" }.isOccupied)
        vm.onOccupancyMessage("""{"occupancy_status":0}""") // no table id: dropped
        // Status 0 for a named table frees it again.
        vm.onOccupancyMessage("""{"table_id":"t2","occupancy_status":0}""")
        assertFalse(vm.tables.value.single { it.id == "t2" }.isOccupied)
    }

    @Test
    fun partialSyncReplacesNamedRowsFullSyncReplacesAll() = runBlocking {
        val handler = StockAvailabilityHandler(db)
        val scope = CoroutineScope(Dispatchers.IO)
        // The handler collects on this IO scope, which is cancelled at the end of the test.
        handler.observe(scope)
        handler.acquireLock()
        // The last argument is false here, a partial sync that writes only the named items: i1 and
        // i2 become unavailable.
        handler.saveAvailability(listOf(RestaurantStockAvailabilityData("i1", false), RestaurantStockAvailabilityData("i2", false)), false)
        handler.releaseLock(scope)
        waitFor { handler.unavailableIds.value == setOf("i1", "i2") }
        handler.acquireLock()
        // A partial sync marking i2 available removes only i2, leaving i1 unavailable.
        handler.saveAvailability(listOf(RestaurantStockAvailabilityData("i2", true)), false)
        handler.releaseLock(scope)
        waitFor { handler.unavailableIds.value == setOf("i1") }
        handler.acquireLock()
        // A full sync, with true, replaces every row, so only i3 stays unavailable and i1 drops
        // out.
        handler.saveAvailability(listOf(RestaurantStockAvailabilityData("i3", false)), true)
        handler.releaseLock(scope)
        waitFor { handler.unavailableIds.value == setOf("i3") }
        assertEquals(setOf("i3"), handler.unavailableIds.value)
        scope.cancel()
    }

    private fun waitFor(test: () -> Boolean) {
        // Waits up to 12000 rounds of 5 ms without idling the main looper, because the handler's
        // flow updates on the IO scope.
        repeat(12000) { if (!test()) Thread.sleep(5) }
    }
}
