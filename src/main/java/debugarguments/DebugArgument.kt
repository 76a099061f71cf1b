package debugarguments

/** What a debug event sends: its type code and, for most kinds, a value. */
sealed class DebugArgument(val code: Int)

class DebugArgumentValue(val value: String?, code: Int) : DebugArgument(code)

class DebugEmptyArgument(code: Int) : DebugArgument(code)
