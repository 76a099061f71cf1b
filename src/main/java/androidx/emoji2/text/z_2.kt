package androidx.emoji2.text

/** One emoji's drawing state; [c] holds its cached flags (bits 0-1 has-glyph state, bit 2 excluded). */
class z_2 {
    @JvmField
    var c: Int = 0
}
