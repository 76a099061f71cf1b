/*
 * Wraps one cart line item so that a coroutine scope can run the handler's recursive conflict
 * resolution for that item through a plain invoke call.
 */
package com.rennero.sellquick.commonclient.helpers.mappingSelection

import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import kotlinx.coroutines.CoroutineScope

internal class ResolveConflictsWithSelectionBlock(
    private val handler: MappingHandlerImplementation,
    private val lineItem: ShoppingCartLineItem,
) {
    suspend operator fun CoroutineScope.invoke() {
        handler.resolveConflictsWithSelectionRecursively(lineItem)
    }
}
