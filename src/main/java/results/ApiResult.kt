package results

/** The data an operation produced; null when it produced none. */
data class ApiResult<T>(val data: T?)
