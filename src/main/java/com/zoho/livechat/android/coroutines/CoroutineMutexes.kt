package com.zoho.livechat.android.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/** The lock that keeps message writes from running over each other (one lock under its several names). */
object CoroutineMutexes {
    @JvmField
    val messageMutex = Mutex()

    val messagesMutex: Mutex get() = messageMutex

    /** The lock that puts the end-of-chat info and feedback cards in turn. */
    @JvmField
    val mutex = Mutex()
}

val messageMutex: Mutex get() = CoroutineMutexes.messageMutex

/** The module's scope for work that outlives any screen. */
val applicationScope: CoroutineScope get() = AppDispatchers.scope
