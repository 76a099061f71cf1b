package com.rennero.sellquick.product.data.repository

import com.rennero.sellquick.product.data.dao.ProductDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Product data for the sales screens. */
class ProductRepositoryImpl(val dao: ProductDao) {
    /** How many of each kit can be built from stock (see FindAvailableKitsBlock). */
    suspend fun findAvailableKits(
        kitIds: Collection<Long>,
        netOfCartHolds: Boolean,
        countNegativeAllowed: Boolean,
    ): Map<Long, Double?> = withContext(Dispatchers.IO, FindAvailableKitsBlock(kitIds, this, netOfCartHolds, countNegativeAllowed))

    suspend fun findItemNameById(itemId: String): String? = dao.findItemNameById(itemId)

    suspend fun findModifierNameById(optionId: String): String? = dao.findModifierNameById(optionId)
}
