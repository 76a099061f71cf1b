package com.google.android.gms.internal.mlkit_vision_barcode

/** Runs a block when a flag is true. */
object q7_2 {
    @JvmStatic
    fun k(flag: Boolean?, block: () -> Unit) {
        if (flag == true) block()
    }
}
