/*
 * Carries a suspended findItemById call between resumptions: invokeSuspend keeps the incoming
 * outcome in result, flags label, then calls findItemById again with 0L, false and this object as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rennero.sellquick.product.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FindItemByIdState(
    private val repository: ProductRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var Z0: Boolean = false

    var label: Int = 0

    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in the sign bit keeps the low bits, e.g. label 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return (repository::findItemById as (Long, Boolean, Continuation<Any?>) -> Any?)(0L, false, this)
    }
}
