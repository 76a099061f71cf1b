package errors

/** The server's error detail for a failed request; null when there is none. */
class ErrorInfo(val detail: String?)

/** An error the module reports to the server. */
open class ErrorReport(val message: String?, val code: Int)

class SimpleErrorReport(message: String?, code: Int) : ErrorReport(message, code)
