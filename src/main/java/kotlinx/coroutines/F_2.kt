package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.d_2

/** The app's scope factories. */
object F_2 {
    /** CoroutineScope(context): a scope with a Job of its own unless the context holds one. */
    @JvmStatic
    fun a(context: CoroutineContext): d_2 = d_2(if (context[Job] != null) context else context + Job())

    /** A new scope on the main thread with a supervisor job (MainScope()). */
    @JvmStatic
    fun c(): d_2 = d_2(SupervisorJob() + Dispatchers.Main)
}
