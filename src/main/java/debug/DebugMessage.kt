package debug

/** A debug event the module files with the server: its text and its event code. */
open class DebugMessage(val message: String?, val code: Int)

/** A debug event for a failure, with the stack trace of its cause. */
class DebugError(message: String?, val stackTrace: String?, code: Int) : DebugMessage(message, code)
