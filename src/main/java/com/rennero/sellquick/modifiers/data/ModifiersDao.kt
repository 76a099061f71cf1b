/*
 * Declares suspending access to modifier groups and the items mapped to them. The three list
 * queries have default bodies that cast this DAO to ModifiersDao_Impl and pass it to
 * ModifiersDaoDefaultImpls.
 */
package com.rennero.sellquick.modifiers.data

import com.rennero.sellquick.modifiers.domain.model.ModifierOptions

interface ModifiersDao {
    /** Empties Modifiers and ModifierMapping together. */
    suspend fun withTransaction()

    suspend fun getItemIdsByModifierId(modifierId: String): List<String>

    suspend fun getModifierById(id: String): Modifiers?

    suspend fun hasInsufficientMandatoryModifiers(itemId: String): Boolean

    suspend fun upsertModifiers(modifiers: List<Modifiers>)

    /**
     * This query and the next take an ArrayList of item ids, while getModifierOptionsByItemId
     * accepts any List.
     */
    suspend fun getModifierOptionIdsByAssociatedItemIds(itemIds: ArrayList<String>): List<String> =
        ModifiersDaoDefaultImpls.getModifierOptionIdsByAssociatedItemIds(this as ModifiersDao_Impl, itemIds)

    suspend fun getItemIdsWithInsufficientMandatoryModifiers(itemIds: ArrayList<String>): List<String> =
        ModifiersDaoDefaultImpls.getItemIdsWithInsufficientMandatoryModifiers(this as ModifiersDao_Impl, itemIds)

    suspend fun getModifierOptionsByItemId(itemIds: List<String>): List<ModifierOptions> =
        ModifiersDaoDefaultImpls.getModifierOptionsByItemId(this as ModifiersDao_Impl, itemIds)
}
