/*
 * Carries a suspended findItemsBasedOnItemGroup call between resumptions: invokeSuspend stores the
 * outcome in result, sets the sign bit of label and calls that method again with 0L and itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rennero.sellquick.product.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FindItemsBasedOnItemGroupState(
    private val repository: ProductRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0

    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (repository::findItemsBasedOnItemGroup as (Long, Continuation<Any?>) -> Any?)(0L, this)
    }
}
