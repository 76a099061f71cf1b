package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope over a given context. */
class d_2(override val coroutineContext: CoroutineContext) : CoroutineScope
