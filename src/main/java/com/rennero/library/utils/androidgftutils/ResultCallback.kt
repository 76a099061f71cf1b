/*
 * Implementers must supply onSuccess; onError does nothing unless it is overridden.
 */
package com.rennero.library.utils.androidgftutils

/** A success/failure callback. */
interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onError(error: Throwable?) {}
}
