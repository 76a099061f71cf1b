package clock

/** The clock the module stamps local messages with (milliseconds). */
object TimeProvider {
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
