package time

/** Wall-clock time in milliseconds. */
object TimeUtils {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}

fun getCurrentTime(): Long = TimeUtils.now()

object DateTimeUtil {
    /** Now in microseconds, the unit of a message's client time. */
    @JvmStatic
    fun getCurrentTimeInMicro(): Long = TimeUtils.now() * 1000

    /** Now in seconds. */
    @JvmStatic
    fun getCurrentTimeInSeconds(): Long = TimeUtils.now() / 1000
}
