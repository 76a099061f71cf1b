package kotlinx.coroutines

import kotlinx.coroutines.internal.d_2

/** The app's scope factories. */
object F_2 {
    /** A new scope on the main thread with a supervisor job (MainScope()). */
    @JvmStatic
    fun c(): d_2 = d_2(SupervisorJob() + Dispatchers.Main)
}
