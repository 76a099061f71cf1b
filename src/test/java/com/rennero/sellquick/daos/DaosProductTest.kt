/*
 * Tests ProductRepositoryImpl over productDao. It covers kit counts from findAvailableKits, name
 * lookup by id, item lookup on the suspend and blocking paths, and alias search filtered by
 * status. sql runs raw statements in one transaction on the IO dispatcher, on the database shared
 * with the other tests. Composite types Kit, KIT and kit are all counted as kits.
 */
package com.rennero.sellquick.daos

import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl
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
class DaosProductTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val repository = ProductRepositoryImpl(db.productDao())

    private suspend fun sql(vararg statements: String) = withContext(Dispatchers.IO) {
        db.runInTransaction { statements.forEach { db.openHelper.writableDatabase.execSQL(it) } }
    }

    @Test
    fun kitCountFollowsStockCartHoldsAndNegativeStockRules() = runBlocking {
        sql(
            "INSERT OR REPLACE INTO Product (id, name, is_composite_item, composite_item_type) VALUES (5001, 'Meal', 1, 'Kit'), (5002, 'Empty', 1, 'KIT'), (5003, 'Box', 1, 'kit')",
            "INSERT OR REPLACE INTO Product (id, name, isInventoryTracking, allowNegativeStock, stock) VALUES (5010, 'Rice', 1, 0, 10), (5011, 'Water', 0, 0, 0), (5012, 'Sauce', 1, 1, -3)",
            "INSERT OR REPLACE INTO MappedItems VALUES (1, 5001, 5010, 0, 2), (2, 5001, 5011, 1, 1), (3, 5003, 5001, 0, 2), (4, 5003, 5012, 1, 1)",
            "INSERT INTO CommittedStock (skuId, itemId, cartStockQuantity, cost) VALUES (1, 5010, 1, 0)",
        )
        // Rice allows (10 - 1 held) / 2 = 4 meals; water isn't tracked; an empty kit counts 0; Rice itself is no kit.
        assertEquals(mapOf(5001L to 4.0, 5002L to 0.0), repository.findAvailableKits(listOf(5001L, 5002L, 5010L), true, false))
        // With the second flag false the cart hold is not subtracted, so rice allows 10 / 2 = 5
        // meals.
        assertEquals(mapOf(5001L to 5.0), repository.findAvailableKits(listOf(5001L), false, false))
        // The box needs 2 meals (4 rice: 9 / 4 = 2) and a sauce that may go negative: ignored, or counted floored.
        assertEquals(mapOf(5003L to 2.0), repository.findAvailableKits(listOf(5003L), true, false))
        // Counting the sauce gives the minimum of 2 boxes and -3 / 1, which is -3.
        assertEquals(mapOf(5003L to -3.0), repository.findAvailableKits(listOf(5003L), true, true))
        // More ids than one chunk of 498 holds.
        assertEquals(mapOf(5002L to 0.0), repository.findAvailableKits((1L..600L) + 5002L, true, false))
        // The id is passed as text; an unknown id gives null instead of throwing.
        assertEquals("Rice", repository.findItemNameById("5010"))
        assertNull(repository.findItemNameById("404"))
    }

    @Test
    fun productIsFoundByIdOnBothPathsAndByAliasName() = runBlocking {
        // The status is stored as 'Active' and found below with "active", so the alias search
        // ignores case in status. Columns left out of the insert are expected to read back as
        // null, as with mrp.
        sql("INSERT OR REPLACE INTO Product (id, name, aliasName, status, price, stock, isNonBatchItem, is_for_Sale) VALUES (6001, 'Tea', 'chai', 'Active', 2.5, 7, 0, 0)")
        val product = repository.findItemById(6001, true)!!
        // Stock 7 reads back as 7.0, and the 0 flags read back as false.
        assertEquals(listOf("Tea", 2.5, 7.0, false, false), listOf(product.name, product.price, product.stock, product.isNonBatchItem, product.isForSale))
        assertNull(product.mrp)
        // The blocking variant runs on the IO dispatcher.
        assertEquals("chai", withContext(Dispatchers.IO) { repository.findItemByIdAsNonSuspendCall(6001) }!!.aliasName)
        assertEquals(listOf(6001L), repository.findProductsByAliasName("chai", "active").map { it.id })
        assertEquals(0, repository.findProductsByAliasName("chai", "inactive").size)
        // Both the true and false path of findItemById give null for an unknown id.
        assertNull(repository.findItemById(404, false))
        assertNull(withContext(Dispatchers.IO) { repository.findItemByIdAsNonSuspendCall(404) })
    }
}
