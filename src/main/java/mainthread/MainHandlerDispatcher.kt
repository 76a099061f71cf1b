package mainthread

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.r0_2
import kotlin.coroutines.CoroutineContext

/**
 * The main-thread dispatcher; [immediate] runs in place when already on the main thread. As a
 * scope, its jobs run on the main thread and fail independently.
 */
class MainHandlerDispatcher(val dispatcher: MainCoroutineDispatcher) : r0_2 {
    @JvmField
    val immediate: MainCoroutineDispatcher = dispatcher.immediate

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher
}
