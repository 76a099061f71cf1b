package com.rennero.sellquick.product.data.repository

import com.rennero.sellquick.product.data.dao.ProductDao
import com.rennero.sellquick.product.domain.model.Product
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

    /**
     * The product with [itemId], or null. [withSkuDetails] is the callers' switch for the product's SKU rows
     * (as in getProduct/findProduct); SKU details aren't mapped in this area yet, so the product comes bare.
     */
    suspend fun findItemById(itemId: Long, withSkuDetails: Boolean): Product? = FindItemByIdResultBlock(this, itemId)() as Product?

    fun findItemByIdAsNonSuspendCall(itemId: Long): Product? = FindItemByIdNonSuspendResultBlock(this, itemId)() as Product?

    suspend fun findProductsByAliasName(aliasName: String, status: String): List<Product> = dao.findProductsByAliasName(aliasName, status)
}
