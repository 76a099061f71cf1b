package chatapi

/** An error the live-chat server answered with: its code and message. */
open class ChatApiError(val code: Int, message: String?) : Exception(message)
