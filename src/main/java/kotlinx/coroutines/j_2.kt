package kotlinx.coroutines

import kotlin.coroutines.Continuation

/** A step waiting for a result (a cancellable continuation): resumeWith hands it the result or a failure. */
class j_2(private val continuation: Continuation<Any?>) {
    fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
}
