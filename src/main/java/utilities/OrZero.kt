package utilities

/** Null counts as zero. */
fun Int?.orZero(): Int = this ?: 0
