package json

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** Safe casts of Gson elements: null where the element has another shape. */
object JsonElementUtils {
    @JvmStatic
    fun asJsonArrayOrNull(element: JsonElement?): JsonArray? = if (element?.isJsonArray == true) element.asJsonArray else null

    @JvmStatic
    fun asJsonObjectOrNull(element: JsonElement?): JsonObject? = if (element?.isJsonObject == true) element.asJsonObject else null

    @JvmStatic
    fun asStringOrNull(element: JsonElement?): String? =
        if (element?.isJsonPrimitive == true) element.asString else null

    /** A number, or a string holding one, as an Int; 0 when absent or not a number. */
    @JvmStatic
    fun toInt(element: JsonElement?): Int =
        if (element?.isJsonPrimitive == true) element.asString.toDoubleOrNull()?.toInt() ?: 0 else 0

    /** A boolean, or a string "true"/"false", as a Boolean; false when absent or of another shape. */
    @JvmStatic
    fun toBoolean(element: JsonElement?): Boolean =
        element?.isJsonPrimitive == true && element.asString.toBoolean()
}
