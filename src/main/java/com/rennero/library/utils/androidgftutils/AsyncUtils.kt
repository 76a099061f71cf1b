package com.rennero.library.utils.androidgftutils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs the app's suspend blocks from plain code. */
object AsyncUtils {
    /** Runs [block] to its end on the calling thread and gives its result. */
    @JvmStatic
    fun runBlocking(block: suspend CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.runBlocking(block = block)

    // Suspend steps written as a callback that takes the continuation (e.g. FragmentSuspendAction).
    /** Runs the suspend step [block] to its end on the calling thread and gives its result. */
    @JvmStatic
    fun runBlocking(block: functions.ResultCallback): Any? = kotlinx.coroutines.runBlocking { call(block) }

    /**
     * Runs the suspend step [block] while [owner] lives (in [context], none: the owner's main
     * thread) and hands its result or error to [callback], an [AsyncResultCallback] or a
     * [GftUtilsCompanion]; [defaults] is the callers' mask of defaulted arguments.
     */
    @JvmStatic
    fun execute(block: functions.ResultCallback, callback: Any, owner: LifecycleOwner, context: CoroutineContext?, defaults: Int) {
        owner.lifecycleScope.launch(context ?: EmptyCoroutineContext) {
            val result = try {
                call(block)
            } catch (error: Throwable) {
                if (error is kotlinx.coroutines.CancellationException) throw error
                when (callback) {
                    is AsyncResultCallback -> callback.onError(error)
                    is GftUtilsCompanion -> callback.onError(error)
                }
                return@launch
            }
            when (callback) {
                is AsyncResultCallback -> callback.onSuccess(result)
                is GftUtilsCompanion -> callback.onSuccess(result)
            }
        }
    }

    private suspend fun call(block: functions.ResultCallback): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> -> block.invoke(continuation) }
}
