package com.rennero.sellquick.product.data.dao

interface ProductDao {
    suspend fun findItemNameById(itemId: String): String?

    /** The name of a modifier option. */
    suspend fun findModifierNameById(optionId: String): String?
}
