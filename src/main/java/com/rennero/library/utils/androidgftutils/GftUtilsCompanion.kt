package com.rennero.library.utils.androidgftutils

/** A callback for work that ends in a result or an error. */
abstract class GftUtilsCompanion {
    abstract fun onSuccess(result: Any?)

    abstract fun onError(error: Throwable)

    /** Ends the work with this result. */
    open fun complete(result: Any?) = onSuccess(result)

    /** A plain result (e.g. a document number): handed on as a success. */
    open fun onResult(result: Any?) = onSuccess(result)
}
