package com.rennero.library.utils.androidgftutils

import functions.ResultCallback
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a suspend task (a [ResultCallback] that takes its continuation) to its end on the calling thread. */
object SyncRunner {
    @JvmStatic
    fun await(task: ResultCallback): Any? = kotlinx.coroutines.runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(it) }
    }
}
