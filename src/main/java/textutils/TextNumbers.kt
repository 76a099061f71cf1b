package textutils

/** A number sent as text, 0 when the text is no number. */
fun convertToLong(text: String?): Long = ChatTextUtils.parseLong(text) ?: 0L
