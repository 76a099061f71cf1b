/*
 * Holds the suspended state of the activity's runValidations so that the function can resume. On
 * resumption it stores the result, sets the label's top bit and calls runValidations again with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rennero.sellquick.commonclient.itemActions.activity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RunValidationsContinuation(
    private val activity: BaseItemActionsActivity,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    // Saved state read and written by the activity's runValidations
    var stateOne: Any? = null
    var stateTwo: Any? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return activity.runValidations(null, this)
    }
}
