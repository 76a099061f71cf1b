package com.rennero.library.utils.androidgftutils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import functions.ResultCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs the app's suspend tasks (a [ResultCallback] that takes its continuation). */
object CoroutineRunner {
    /**
     * Runs [task] in [owner]'s lifecycle, on [dispatcher] (the main thread when left out: mask
     * bit 3); its result goes to [callback]'s onSuccess, a failure to its onError.
     */
    @JvmStatic
    fun launchAsync(task: ResultCallback, callback: GftUtilsCompanion?, owner: LifecycleOwner, dispatcher: CoroutineDispatcher?, mask: Int): Job =
        owner.lifecycleScope.launch(if (mask and 8 != 0 || dispatcher == null) Dispatchers.Main else dispatcher) {
            val result = try {
                suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(it) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                callback?.onError(e)
                return@launch
            }
            callback?.onSuccess(result)
        }

    /** Runs [task] to its end on the calling thread and gives its result. */
    @JvmStatic
    fun runSync(task: ResultCallback): Any? = SyncRunner.await(task)
}
