package androidx.compose.ui.graphics

/** The app's boxed [Color] with its helpers over packed colour values: a thin adapter to [Color]. */
class x_2(@JvmField val a: Long) {
    companion object {
        @JvmField val j = 0
        @JvmField val b = Color.Black.value.toLong()
        @JvmField val e = Color.White.value.toLong()

        /** toString */
        @JvmStatic fun j(value: Long) = Color(value.toULong()).toString()

        /** equals */
        @JvmStatic fun d(first: Long, second: Long) = Color(first.toULong()) == Color(second.toULong())

        /** copy with another alpha */
        @JvmStatic fun c(value: Long, alpha: Float) = Color(value.toULong()).copy(alpha = alpha).value.toLong()
    }
}
