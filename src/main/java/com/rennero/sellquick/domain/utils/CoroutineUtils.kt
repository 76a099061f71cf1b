package com.rennero.sellquick.domain.utils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Coroutine helpers. */
object CoroutineUtils {
    /** Resumes [continuation] with [value] unless it already completed or was cancelled. */
    @JvmStatic
    fun <T> resumeIfActive(value: T, continuation: CancellableContinuation<T>) {
        if (continuation.isActive) continuation.resume(value)
    }
}

/** Resumes [continuation] with [value] unless it already completed or was cancelled. */
fun <T> resumeIfActive(value: T, continuation: CancellableContinuation<T>) =
    CoroutineUtils.resumeIfActive(value, continuation)
