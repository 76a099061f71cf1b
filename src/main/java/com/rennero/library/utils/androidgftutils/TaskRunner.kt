package com.rennero.library.utils.androidgftutils

import functions.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs the app's suspend tasks (a [ResultCallback] that takes its continuation) off the main thread. */
object TaskRunner {
    /** Starts [task] in the background; its result is not wanted. */
    @JvmStatic
    fun run(task: ResultCallback) {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(it) }
        }
    }
}
