/*
 * Tests the salesman repository through extension functions on SalesmanRepositoryImpl, over the
 * shared database. Two salesmen are inserted from JSON, one with status "Active" and one
 * "inactive". The test reads them back by count, by id, by active id and by search, takes the
 * limited list, then deletes them all.
 */
package com.rennero.sellquick.daos

import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.salesman.data.repository.SalesmanRepositoryImpl
import com.rennero.sellquick.salesman.data.repository.deleteAllSalesman
import com.rennero.sellquick.salesman.data.repository.getActiveSalesmanById
import com.rennero.sellquick.salesman.data.repository.getAll
import com.rennero.sellquick.salesman.data.repository.getById
import com.rennero.sellquick.salesman.data.repository.getCount
import com.rennero.sellquick.salesman.data.repository.getLimitedList
import com.rennero.sellquick.salesman.data.repository.hasData
import com.rennero.sellquick.salesman.data.repository.insertSalesmanFromJson
import com.rennero.sellquick.salesman.data.repository.searchByNameOrEmail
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
class DaosSalesmanTest {
    private val repository = SalesmanRepositoryImpl(DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication()).salesmanDao())

    @Test
    fun salesmenFromJsonAreReadSearchedAndDeleted() = runBlocking {
        repository.insertSalesmanFromJson("""{"userId":7,"repName":"Asha Rao","email":"asha@shop.example","status":"Active"}""")
        repository.insertSalesmanFromJson("""{"userId":8,"repName":"Ben","email":"ben@shop.example","status":"inactive"}""")
        assertTrue(repository.hasData())
        assertEquals(2, repository.getCount())
        assertEquals("asha@shop.example", repository.getById(7)?.email)
        // User 7, marked "Active", is found by the active lookup, while user 8, marked "inactive",
        // is not.
        assertEquals(7L, repository.getActiveSalesmanById(7)?.userId)
        assertNull(repository.getActiveSalesmanById(8))
        // "  RAO " finds the name ending in "Rao", so the search trims the input, ignores case and
        // matches part of the name.
        assertEquals(listOf(7L), repository.searchByNameOrEmail("  RAO ").map { it.userId })
        // Of the two rows only user 7 comes back in the limited list.
        assertEquals(listOf(7L), repository.getLimitedList().map { it.userId })
        assertEquals(2, repository.getAll().size)
        repository.deleteAllSalesman()
        assertFalse(repository.hasData())
    }
}
