package com.google.android.gms.internal.mlkit_vision_barcode

import kotlinx.coroutines.channels.g_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.receiveAsFlow

/** The app's flow helpers: [p] is receiveAsFlow, [d] is collect. */
object f7_2 {
    @JvmStatic
    fun p(channel: g_2): d_2 = d_2(channel.receiveAsFlow())

    suspend fun d(flow: Flow<Any?>, action: suspend (Any?) -> Unit) = flow.collect(action)
}
