package com.zoho.livechat.android.modules.common.data.remote.responses

/** Success with the data, or failure with the response's error (a success without data is a failure too). */
fun <T : Any> SalesIQResponse<T?>.toResult(): Result<T> {
    val value = data
    return if (isSuccess && value != null) {
        Result.success(value)
    } else {
        Result.failure(error?.throwable ?: IllegalStateException("Request failed"))
    }
}
