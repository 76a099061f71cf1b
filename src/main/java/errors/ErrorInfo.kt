package errors

/** The server's error detail for a failed request; null when there is none. */
class ErrorInfo(val detail: String?)
