package com.zoho.livechat.android.modules.common.data.remote.responses

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import results.ApiError
import results.ApiResult

/** Success with the data, or failure with the response's error (a success without data is a failure too). */
fun <T : Any> SalesIQResponse<T?>.toResult(): Result<T> {
    val value = data
    return if (isSuccess && value != null) {
        Result.success(value)
    } else {
        Result.failure(error?.throwable ?: IllegalStateException("Request failed"))
    }
}

/** The response as a module data result: its data, or its error (a failed response carries no data). */
fun <T> SalesIQResponse<T>.toApiResult(): ApiResult<T> =
    if (isSuccess) ApiResult(data) else ApiResult(ApiError(error?.throwable?.message, error?.code, error?.throwable))

fun <T> SalesIQResponse<T?>.toSalesIQResult(): SalesIQResult<T> =
    if (isSuccess) SalesIQResult.success(data) else SalesIQResult.failure(error?.throwable ?: IllegalStateException("Request failed"))

object ResponseMapper {
    @JvmStatic
    fun <T> toResult(response: SalesIQResponse<T>): ApiResult<T> = response.toApiResult()
}
