package formatting

import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The text a stored message JSON ({"text": ...}) shows; other text as it is. */
fun String.toDisplayText(): String = try {
    JsonParser.parseString(this).asJsonObject.get("text")?.asString ?: this
} catch (e: Exception) {
    this
}

/** The time of day (hh:mm a) of these milliseconds. */
fun Long.toFormattedTime(): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(this))
