package streams

import java.io.InputStream

object StreamUtils {
    /** Reads the stream to its end as UTF-8 text and closes it; a null stream gives null. */
    fun readString(input: InputStream?): String? = input?.bufferedReader()?.use { it.readText() }
}
