package extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Digits only; anything else (or nothing) is 0. */
fun convertToLong(value: String?): Long = value?.toLongOrNull() ?: 0L

fun Int?.isGreaterThan(other: Int): Boolean = this != null && this > other

fun Long?.isGreaterThan(other: Long): Boolean = this != null && this > other

/** Whether the text is a JSON object or array. */
fun String?.isJsonText(): Boolean = try {
    this != null && com.google.gson.JsonParser.parseString(this).let { it.isJsonObject || it.isJsonArray }
} catch (e: Exception) {
    false
}

@OptIn(ExperimentalContracts::class)
fun <T : Any> T?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}

fun String?.isNotNullAndEmpty(): Boolean = !isNullOrEmpty()

fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/** The view no longer scrolls away with the content of its AppBarLayout; a view in another parent has no scroll flags. */
fun android.view.View.clearScrollFlags() {
    (layoutParams as? com.google.android.material.appbar.AppBarLayout.LayoutParams)?.scrollFlags = 0
}
