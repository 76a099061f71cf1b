package results

/** What failed: a message, the server's error code when there is one, and the cause. */
open class ApiError @JvmOverloads constructor(
    val message: String?,
    val code: Int? = null,
    val throwable: Throwable? = null,
)

typealias ResultError = ApiError

/**
 * The outcome of a module data call: the data, or the error it failed with. A failure carries
 * no data (null whatever the type says).
 */
class ApiResult<out T>(val data: T, val error: ApiError? = null) {
    @Suppress("UNCHECKED_CAST")
    constructor(error: ApiError) : this(null as T, error)

    val isSuccess: Boolean get() = error == null

    /** The same outcome with other data; a failure stays a failure. */
    fun <R> withData(data: R): ApiResult<R> = ApiResult(data, error)

    companion object {
        @JvmStatic
        fun failure(throwable: Throwable): ApiResult<Nothing> = ApiResult(ApiError(throwable.message, null, throwable))

        @JvmStatic
        fun error(throwable: Throwable): ApiResult<Nothing> = failure(throwable)
    }
}

fun failure(throwable: Throwable): ApiResult<Nothing> = ApiResult.failure(throwable)
