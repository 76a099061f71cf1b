package com.zoho.livechat.android.modules.common.ui

import com.zoho.livechat.android.coroutines.CoroutineLocks
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] while holding the launcher mutex.
 * The mutex is released even if [block] throws; the exception is rethrown.
 */
internal suspend fun CoroutineScope.launchInMutexBlock(block: suspend CoroutineScope.() -> Unit) {
    val mutex = CoroutineLocks.launcherMutex
    // Lock outside try so a lock() that fails or is cancelled never reaches unlock() without
    // holding the mutex.
    mutex.lock()
    try {
        block()
    } finally {
        mutex.unlock()
    }
}
