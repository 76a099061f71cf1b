package kotlinx.coroutines

/** The app's name for a coroutine [Job]. */
typealias x0_2 = Job
