package conversions

/** The string as an Int, or 0 when it is not a number. */
fun String.toIntValue(): Int = toIntOrNull() ?: 0
