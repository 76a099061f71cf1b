package com.rennero.sellquick.product.data.repository

/** Loads the item through the suspending DAO call; @see ProductRepositoryImpl.findItemById. */
internal class FindItemByIdResultBlock(
    private val repository: ProductRepositoryImpl,
    private val itemId: Long
) : suspend () -> Any? {
    /**
     * Suspends until the DAO returns the item.
     */
    override suspend fun invoke(): Any? = repository.dao.findItemById(itemId)
}
