package com.zoho.livechat.android.modules.common.result

/** The outcome of a module operation: its data on success, or the error that stopped it. */
data class SalesIQResult<out T>(val data: T? = null, val error: Throwable? = null) {
    val isSuccess: Boolean get() = error == null

    companion object {
        @JvmStatic
        fun <T> success(data: T?): SalesIQResult<T> = SalesIQResult(data)

        @JvmStatic
        fun <T> failure(error: Throwable): SalesIQResult<T> = SalesIQResult(error = error)
    }
}

/** A Kotlin result as a module result. */
fun <T> Result<T>.toSalesIQResult(): SalesIQResult<T> =
    fold({ SalesIQResult.success(it) }, { SalesIQResult.failure(it) })
