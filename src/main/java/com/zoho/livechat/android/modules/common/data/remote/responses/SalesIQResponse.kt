/*
 * Carries the outcome of a remote call: data with an HTTP code and headers, or an error built from
 * a throwable, plus mutable paging and timing fields. The constructor is private, so callers go
 * through the companion factories or copy. isSuccess is fixed when an instance is built, so copy,
 * which constructs anew, recomputes it from the carried or new code.
 */
package com.zoho.livechat.android.modules.common.data.remote.responses

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SalesIQResponse<out ResponseType> private constructor(
    val data: ResponseType,
    val error: ArticleActionSwitchMap?,
    private val responseCode: Int = -1,
    val headers: Map<String, String>? = null,
) {
    /**
     * Gson model of an error body shaped as {"error": {"code": ..., "message": ...}}; both inner
     * fields may be null.
     */
    @Keep
    data class ErrorResponse(
        @SerializedName("error")
        val error: Error
    ) {
        @Keep
        data class Error(
            @SerializedName("code")
            val code: Int?,
            @SerializedName("message")
            val message: String?
        )
    }

    var moreDataAvailable: Boolean = false
    /**
     * Set once at construction: 204 gives true, while 304 or the default -1 gives false, so the
     * factories that pass no code report failure.
     */
    val isSuccess: Boolean = responseCode in 200..299
    var syncTime: Long? = null
    var duration: Long? = null
    /**
     * The data cast is unchecked, so data must be passed whenever the new type differs from that
     * of the stored value. The three var fields are not constructor parameters, so apply reassigns
     * them; without it the copy would reset them to their defaults.
     */
    fun <NewResponseType> copy(
        data: NewResponseType = this.data as NewResponseType,
        error: ArticleActionSwitchMap? = this.error,
        responseCode: Int = this.responseCode,
        moreDataAvailable: Boolean = this.moreDataAvailable,
        syncTime: Long? = this.syncTime,
        duration: Long? = this.duration,
        headers: Map<String, String>? = this.headers,
    ): SalesIQResponse<NewResponseType> {
        return SalesIQResponse(data, error, responseCode, headers).apply {
            this.moreDataAvailable = moreDataAvailable
            this.syncTime = syncTime
            this.duration = duration
        }
    }

    companion object {

        /** A failure before or without a server answer; it carries no data. */
        @Suppress("UNCHECKED_CAST")
        fun <ResponseType> failure(throwable: Throwable): SalesIQResponse<ResponseType> =
            SalesIQResponse(null as ResponseType, ArticleActionSwitchMap(throwable = throwable))

        /** A server answer: success follows the HTTP code. */
        fun <ResponseType> success(
            data: ResponseType,
            responseCode: Int = 200,
            headers: Map<String, String>? = null
        ): SalesIQResponse<ResponseType> = SalesIQResponse(data, null, responseCode, headers)

        fun <ResponseType> fromThrowable(throwable: Throwable): SalesIQResponse<ResponseType?> {
            val response = SalesIQResponse<ResponseType?>(
                data = null,
                error = ArticleActionSwitchMap(throwable = throwable)
            )
            return response
        }

        fun <ResponseType> fromThrowable(
            responseCode: Int,
            throwable: Throwable
        ): SalesIQResponse<ResponseType?> {
            val response = SalesIQResponse<ResponseType?>(
                data = null,
                responseCode = responseCode,
                error = ArticleActionSwitchMap(throwable = throwable)
            )
            return response
        }

        /**
         * Keeps data beside the error; for example, code 409 with a body gives data set, error set
         * and isSuccess false.
         */
        fun <ResponseType> fromThrowable(
            responseCode: Int,
            throwable: Throwable,
            data: ResponseType?
        ): SalesIQResponse<ResponseType?> {
            val response = SalesIQResponse<ResponseType?>(
                data = data, responseCode = responseCode,
                error = ArticleActionSwitchMap(throwable = throwable)
            )
            return response
        }

    }

}
