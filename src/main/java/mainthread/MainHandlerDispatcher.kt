package mainthread

import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher; [immediate] runs in place when already on the main thread. */
class MainHandlerDispatcher(val dispatcher: MainCoroutineDispatcher) {
    @JvmField
    val immediate: MainCoroutineDispatcher = dispatcher.immediate
}
