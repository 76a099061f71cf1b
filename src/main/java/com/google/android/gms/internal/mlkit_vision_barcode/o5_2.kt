package com.google.android.gms.internal.mlkit_vision_barcode

/** List helpers. */
object o5_2 {
    /** The last element, or null for an empty list. */
    @JvmStatic
    fun <T> i(list: List<T>): T? = list.lastOrNull()
}
