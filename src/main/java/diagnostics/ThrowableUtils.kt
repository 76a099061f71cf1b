package diagnostics

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {
    @JvmStatic
    fun toStackTrace(error: Throwable): String = StringWriter().also { error.printStackTrace(PrintWriter(it)) }.toString()

    /** The trace on one line, lines joined with " | ". */
    @JvmStatic
    fun format(trace: String): String = trace.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" | ")
}
