package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.d_2

/** The app's CoroutineScope(context): a scope with a Job of its own unless the context holds one. */
object F_2 {
    @JvmStatic
    fun a(context: CoroutineContext): d_2 = d_2(if (context[Job] != null) context else context + Job())
}
