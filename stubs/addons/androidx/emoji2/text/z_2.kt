// Stand-in for emoji2's TypefaceEmojiRasterizer state under the app code's name (its fields are not public in the library).
package androidx.emoji2.text

/** One emoji's drawing state; [c] holds its cached flags (bits 0-1 has-glyph state, bit 2 excluded). */
class z_2 {
    @JvmField
    var c: Int = 0
}
