package scheduling

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher for background work. */
class BackgroundScheduler(val dispatcher: CoroutineDispatcher) : dispatchers.SchedulerDispatcher(), DispatcherHolder, dispatch.DispatcherHolder, dispatchers.DispatcherHolder
