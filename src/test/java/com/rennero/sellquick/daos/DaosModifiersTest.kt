/*
 * Tests the modifier and modifier option DAOs on the shared database. group builds a Modifiers row
 * with a given minimum, the sixth argument, and option builds an option tied to a group and an
 * item with a status. map adds a ModifierMapping row linking an item to a group, using the id item
 * + group. The tests cover read-back, clearing through withTransaction, the mandatory-minimum
 * checks and lookups over 1500 item ids.
 */
package com.rennero.sellquick.daos

import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.modifiers.data.Modifiers
import com.rennero.sellquick.modifiers.domain.model.ModifierOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaosModifiersTest {
    private val db = DalnovikAppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val modifiers = db.modifiersDao()
    private val options = db.modifierOptionsDao()

    private fun group(id: String, min: Int) = Modifiers(id, "o", "s", "Sides", "mandatory", min, 3, 0, "each", true, null, null, 0)
    private fun option(id: String, group: String, item: String, status: String = "active") =
        ModifierOptions(id, "Fries", 1.5, status, "veg", false, item, 1.0, "u", 0, group, true)

    private suspend fun map(item: String, group: String) = withContext(Dispatchers.IO) {
        // The row id is the item id joined to the group id, so mapping the same pair twice would
        // collide on the insert.
        db.openHelper.writableDatabase.execSQL("INSERT INTO ModifierMapping VALUES (?, ?, 'ITEM', ?, '', 'active')", arrayOf(item + group, item, group))
    }

    @Test
    fun modifiersAndOptionsReadBackWhatWasWritten() = runBlocking {
        modifiers.upsertModifiers(listOf(group("m1", 1)))
        options.upsertOptions(listOf(option("o1", "m1", "i9")))
        map("i1", "m1")
        assertEquals(group("m1", 1), modifiers.getModifierById("m1"))
        assertEquals(option("o1", "m1", "i9"), options.getModifierOptionById("o1"))
        // Only i1 appears because it was mapped to m1. The option's own item, i9, is not part of
        // the mapping.
        assertEquals(listOf("i1"), modifiers.getItemIdsByModifierId("m1"))
        // The next two assertions show that after this call neither the modifier nor its item
        // mapping is found.
        modifiers.withTransaction()
        assertEquals(null, modifiers.getModifierById("m1"))
        assertEquals(emptyList<String>(), modifiers.getItemIdsByModifierId("m1"))
    }

    @Test
    fun mandatoryGroupNeedsAtLeastMinSelectionActiveOptions() = runBlocking {
        modifiers.upsertModifiers(listOf(group("m2", 2), group("m0", 0)))
        options.upsertOptions(listOf(option("a", "m2", "x"), option("b", "m2", "x", "inactive"), option("c", "m0", "x")))
        map("i2", "m2")
        map("i0", "m0")
        // m2 needs 2 selections but has one active option, since b is inactive, so i2 falls short.
        // m0 needs 0. An unmapped item reports false.
        assertTrue(modifiers.hasInsufficientMandatoryModifiers("i2"))
        assertFalse(modifiers.hasInsufficientMandatoryModifiers("i0"))
        assertFalse(modifiers.hasInsufficientMandatoryModifiers("unmapped"))
        // The batch form returns only the item that falls short.
        assertEquals(listOf("i2"), modifiers.getItemIdsWithInsufficientMandatoryModifiers(arrayListOf("i0", "i2")))
    }

    @Test
    fun batchedLookupsCoverEveryIdAndDropRepeatedOptions() = runBlocking {
        modifiers.upsertModifiers(listOf(group("m3", 1)))
        options.upsertOptions(listOf(option("p", "m3", "item1500")))
        // The list holds 1500 ids, with item1 and item1500 at its two ends both mapped to m3. Both
        // lookups must cover the whole list.
        val ids = ArrayList((1..1500).map { "item$it" })
        map("item1", "m3")
        map("item1500", "m3")
        // Option p belongs to m3, which is reached through two mapped items, yet it comes back
        // once in each result.
        assertEquals(listOf("p"), modifiers.getModifierOptionIdsByAssociatedItemIds(ids))
        assertEquals(listOf("p"), modifiers.getModifierOptionsByItemId(ids).map { it.id })
    }
}
