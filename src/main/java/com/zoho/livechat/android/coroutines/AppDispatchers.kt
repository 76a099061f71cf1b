package com.zoho.livechat.android.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The live-chat module's coroutine scope for work that outlives any screen. */
object AppDispatchers {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** [scope] under the names the knowledge base uses for it. */
    @JvmField
    val io: CoroutineScope = scope

    @JvmField
    val appScope: CoroutineScope = scope
}
