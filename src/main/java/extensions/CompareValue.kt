package extensions

/** The sign of a nullable number against zero (null counts as zero): 1, 0 or -1. */
fun Int?.compareValue(): Int = (this ?: 0).compareTo(0)
