package com.rennero.sellquick.product.data.dao

import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.product.domain.model.SkuDetail
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel

interface ProductDao {
    suspend fun findItemNameById(itemId: String): String?

    /** The name of a modifier option. */
    suspend fun findModifierNameById(optionId: String): String?

    /** The product with this id, or null. */
    suspend fun findItemById(itemId: Long): Product?

    /** As [findItemById], run on the calling thread. */
    fun findItemByIdAsNonSuspendCall(itemId: Long): Product?

    /** The products whose alias name is [aliasName] and whose status is [status] (any case). */
    suspend fun findProductsByAliasName(aliasName: String, status: String): List<Product>

    /** The product rows of a built query, its `?` bound to [args] in order. */
    suspend fun findProductUiModels(sql: String, args: List<Any?>): List<ProductUiModel>

    /** How many products [categoryId] holds. */
    suspend fun countByCategory(categoryId: Long): Long

    suspend fun deleteAll()
    /** SKU row [skuId] of product [itemId], or null; on the calling thread. */
    fun findSkuDetail(itemId: Long, skuId: Long): SkuDetail?

    /**
     * Changes the stock cart line [cartItemKey] holds of SKU [skuId] of item [itemId] by [change]
     * (positive: held, negative: given back); a hold that reaches 0 goes. A serial number is held in
     * a row of its own and marked used while held.
     */
    fun updateCommittedStock(itemId: Long, skuId: Long, cartItemKey: String?, serialId: Long?, change: Double)
}
