package com.rennero.library.utils.androidgftutils

import kotlinx.coroutines.CoroutineScope

/** Runs the app's suspend blocks from plain code. */
object AsyncUtils {
    /** Runs [block] to its end on the calling thread and gives its result. */
    @JvmStatic
    fun runBlocking(block: suspend CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.runBlocking(block = block)
}
