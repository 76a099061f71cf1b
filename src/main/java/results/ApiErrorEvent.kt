package results

/** A server refusal the module reacts to by name. */
class ApiErrorEvent private constructor(message: String) : Exception(message) {
    companion object {
        /** The visitor already has an open chat for this request. */
        @JvmField
        val CHAT_ALREADY_EXISTS = ApiErrorEvent("Chat already exists")
    }
}
