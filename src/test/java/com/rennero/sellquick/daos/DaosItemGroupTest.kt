/*
 * Tests ItemGroupDaoImpl against the shared database instance. insertAll writes a group with its
 * attributes and options, and a second write with the same ids replaces the first. findItemGroup
 * returns null for an unknown id. The static fetchProductAttributes fills a LongSparseArray keyed
 * by product id for 1200 keys. group always builds group g1 with one attribute, size, holding one
 * option, l.
 */
package com.rennero.sellquick.daos

import androidx.collection.LongSparseArray
import org.robolectric.RuntimeEnvironment
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.item_groups.data.dao.ItemGroupDaoImpl
import com.rennero.sellquick.item_groups.data.dao.ItemGroupQuery
import com.rennero.sellquick.item_groups.domain.model.Attribute
import com.rennero.sellquick.item_groups.domain.model.ItemGroup
import com.rennero.sellquick.item_groups.domain.model.Option
import com.rennero.sellquick.product.domain.model.ProductAttribute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaosItemGroupTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())
    /**
     * The cast is needed because ItemGroupQuery and fetchProductAttributes take the implementation
     * class.
     */
    private val dao = db.itemGroupDao() as ItemGroupDaoImpl

    private fun group(name: String, optionName: String) = ItemGroup(
        "g1", name, "pcs", "c1", "", "active", true, false,
        listOf(Attribute("size", "g1", "Size", listOf(Option("l", "g1", "size", optionName, false, true, true)))), true,
    )

    @Test
    fun insertAllWritesGroupAttributesAndOptionsAndUpsertsOnRewrite() = runBlocking {
        dao.insertAll(listOf(group("Shirt", "Large")))
        // The ids g1, size and l repeat with a new group name and option name, so this write hits
        // the same rows.
        dao.insertAll(listOf(group("Shirt v2", "L")))
        val read = dao.findItemGroup("g1") as ItemGroup
        assertEquals("Shirt v2", read.groupName)
        assertNull(dao.findItemGroup("missing"))
        // Run on the IO dispatcher because call() queries synchronously.
        val options = withContext(Dispatchers.IO) {
            val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM options WHERE group_id = ?", 1)
            query.bindString(1, "g1")
            // A single "L" back shows the rewrite replaced the option rather than adding a second
            // one.
            ItemGroupQuery(dao, query, 3).call() as List<*>
        }
        assertEquals(listOf("L"), options.map { (it as Option).name })
    }

    @Test
    fun relationFetchFillsEveryProductAcrossMoreThan999Keys() = runBlocking {
        withContext(Dispatchers.IO) {
            // One transaction commits all 2400 inserts together. INSERT OR IGNORE leaves rows that
            // other tests in the shared database already wrote.
            db.runInTransaction {
                for (id in 1L..1200L) {
                    db.openHelper.writableDatabase.execSQL("INSERT OR IGNORE INTO Product (id) VALUES (?)", arrayOf<Any>(id))
                    db.openHelper.writableDatabase.execSQL("INSERT OR IGNORE INTO product_attributes VALUES ('size', ?, 'l')", arrayOf<Any>(id))
                }
            }
            val map = LongSparseArray<ArrayList<ProductAttribute>>()
            // Each key starts with an empty list that the fetch appends into.
            for (id in 1L..1200L) map.put(id, ArrayList())
            ItemGroupDaoImpl.fetchProductAttributes(dao, map)
            // 1200 keys is more than the 999 the test name refers to. single() throws unless each
            // list holds exactly one attribute, and that attribute's productId must equal its own
            // key.
            assertEquals(1200, (0 until map.size()).count { map.valueAt(it).single().productId == map.keyAt(it) })
        }
    }
}
