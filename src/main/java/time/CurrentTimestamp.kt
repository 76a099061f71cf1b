package time

/** Now, in milliseconds since the epoch. */
fun currentTimestamp(): Long = System.currentTimeMillis()
