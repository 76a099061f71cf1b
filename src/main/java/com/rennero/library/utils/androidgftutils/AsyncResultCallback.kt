package com.rennero.library.utils.androidgftutils

/** The answer of work run by [AsyncUtils]: its result, or the error that ended it. */
abstract class AsyncResultCallback {
    abstract fun onSuccess(result: Any?)

    abstract fun onError(error: Throwable)
}
