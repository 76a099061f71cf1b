package text

/** Whether the name carries markdown-style formatting characters. */
fun hasFormatting(text: String?): Boolean = text != null && Regex("[*_~`]").containsMatchIn(text)
