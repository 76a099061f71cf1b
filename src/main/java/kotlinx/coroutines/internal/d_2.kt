package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope over a fixed context. */
class d_2(override val coroutineContext: CoroutineContext) : CoroutineScope
