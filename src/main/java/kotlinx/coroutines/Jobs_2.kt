package kotlinx.coroutines

/** A Job under the app's name; [b] cancels it. */
interface h0_2 : Job {
    fun b(cause: CancellationException?) = cancel(cause)
}

/** A CompletableDeferred under the app's name, a child of [parent] when one is given. */
class i0_2 @JvmOverloads constructor(parent: Job? = null) : h0_2, CompletableDeferred<Any?> by CompletableDeferred(parent)

/** A launched coroutine's Job; [G] is invokeOnCompletion. */
class o0_2(job: Job) : h0_2, Job by job {
    fun G(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

    companion object {
        /** The parent handle of each scope coroutine, by coroutine. */
        @JvmField
        val b: MutableMap<Any, o_2> = java.util.Collections.synchronizedMap(java.util.WeakHashMap())
    }
}

/** A fresh CompletableJob under the app's name. */
class z0_2(job: CompletableJob) : CompletableJob by job {
    constructor() : this(Job())
}
