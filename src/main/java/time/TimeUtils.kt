package time

/** Wall-clock time in milliseconds. */
object TimeUtils {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

fun getCurrentTime(): Long = TimeUtils.now()
