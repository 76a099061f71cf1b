package com.rennero.library.utils.androidgftutils

object ValueUtils {
    /** The value as text, or [default] when it is null. */
    @JvmStatic
    fun stringOrDefault(value: Any?, default: String): String = value?.toString() ?: default
}
