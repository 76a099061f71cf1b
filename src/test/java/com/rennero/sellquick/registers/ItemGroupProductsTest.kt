/*
 * Tests the item-group lookups in ProductRepositoryImpl. findItemsBasedOnItemGroup lists a group's
 * variants, and findItemGroupAsProductUiModel folds them into one row. Group 70 is seeded with six
 * products that differ in status, availability, hasVariant and group, plus one modifier mapping.
 * Both calls run against the shared database.
 */
package com.rennero.sellquick.registers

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
class ItemGroupProductsTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val repository = ProductRepositoryImpl(db.productDao())

    @Test
    fun itemGroupListsItsActiveVariantsAndFoldsIntoOneRow() = runBlocking {
        withContext(Dispatchers.IO) {
            db.runInTransaction {
                val sql = db.openHelper.writableDatabase
                sql.execSQL("INSERT INTO item_groups (group_id, name, unit, category_id, image_url, status) VALUES ('70', 'Shirts', 'pcs', '1', '', 'active')")
                // 7001 is stored as 'Active' and still listed, so status is matched without case.
                // 7003 is inactive, 7004 has isAvailable 0, 7005 has hasVariant 0, and 7006
                // belongs to group 71.
                sql.execSQL("INSERT INTO Product (id, name, lowerCaseNameForSorting, group_id, status, hasVariant, price, stock, is_for_Sale, isAvailable) VALUES " +
                    "(7001, 'Shirt L', 'shirt l', 70, 'Active', 1, 12.0, 3, 1, 1), (7002, 'Shirt M', 'shirt m', 70, 'active', 1, 10.0, 2, 1, 1), " +
                    "(7003, 'Shirt S', 'shirt s', 70, 'inactive', 1, 9.0, 1, 1, 1), (7004, 'Shirt XL', 'shirt xl', 70, 'active', 1, 8.0, 1, 1, 0), " +
                    "(7005, 'Shirt box', 'shirt box', 70, 'active', 0, 5.0, 1, 1, 1), (7006, 'Cap', 'cap', 71, 'active', 1, 4.0, 1, 1, 1)")
                // Only 7002 is mapped, so only it reports hasModifiers.
                sql.execSQL("INSERT INTO ModifierMapping VALUES ('mm1', '7002', 'item', 'm1', '', 'Active')")
            }
        }
        val items = repository.findItemsBasedOnItemGroup(70)
        // Inactive, unavailable and non-variant products stay out.
        assertEquals(listOf(7001L, 7002L), items.map { it.id }.sorted())
        assertEquals(listOf(false, true), items.sortedBy { it.id }.map { it.hasModifiers })
        val group = repository.findItemGroupAsProductUiModel(70)!!
        // The folded row takes id 7001 and the group's name. Its price, 10.0, is the lower of 12.0
        // and 10.0, and its stock 5.0 is 3 + 2. It reports modifiers because one variant has them,
        // and it counts 2 variants.
        assertEquals(listOf<Any?>(7001L, "Shirts", 70L, 10.0, 5.0, true, 2), listOf(group.id, group.name, group.groupId, group.price, group.stock, group.hasModifiers, group.variantCount))
        // A group id with no rows gives null.
        assertNull(repository.findItemGroupAsProductUiModel(404))
        // The database is shared with other tests in this process.
        withContext(Dispatchers.IO) { db.openHelper.writableDatabase.execSQL("DELETE FROM ModifierMapping WHERE id = 'mm1'") }
    }
}
