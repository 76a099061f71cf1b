package com.zoho.livechat.android.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The live-chat module's coroutine scope for work that outlives any screen. */
object AppDispatchers {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** [scope] under the name the knowledge base uses for it. */
    @JvmField
    val io: CoroutineScope = scope

    /** For app-wide work that reports on screen (toasts): on the main thread, outliving any screen. */
    @JvmField
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The module's scope for background work (the same scope under the names its callers use). */
    val ioTask: CoroutineScope get() = scope
    val IO: CoroutineScope get() = scope

    /** Work for the main thread, started at once when already on it. */
    val Immediate: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
