/*
 * Wraps the blocking lookup of one item by itemId as a no-argument function that returns the DAO's
 * untyped result.
 */
package com.rennero.sellquick.product.data.repository

/** @see ProductRepositoryImpl.findItemByIdAsNonSuspendCall */
internal class FindItemByIdNonSuspendResultBlock(
    private val repository: ProductRepositoryImpl,
    private val itemId: Long
) : () -> Any? {
    override fun invoke(): Any? = repository.dao.findItemByIdAsNonSuspendCall(itemId)
}
