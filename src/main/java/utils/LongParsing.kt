package utils

/** The text as a number, 0 when it is not one (e.g. "null"). */
fun String?.toLongSafely(): Long = this?.trim()?.toLongOrNull() ?: 0L
