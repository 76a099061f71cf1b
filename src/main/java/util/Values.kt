package util

/** Small value helpers. */
object Values {
    @JvmStatic
    fun concat(prefix: String, value: Int): String = prefix + value

    @JvmStatic
    fun concat(prefix: String, value: String?): String = prefix + value

    /** Takes a value that is not used further. */
    @JvmStatic
    fun accept(value: Any?) {
    }
}
