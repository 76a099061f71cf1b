package domaincallbacks

/** Receives the outcome of a use case. */
fun interface ResultCallback {
    fun onResult(result: Result<Any?>)
}
