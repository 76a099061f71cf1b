// Stand-in for emoji2's internal emoji process callback under the app code's name (not public in the emoji2 library).
package androidx.emoji2.text

/** Called for each emoji found while processing text. */
interface q_2 {
    /** Handles the emoji at start..end; false stops the processing. */
    fun y(charSequence: CharSequence, start: Int, end: Int, rasterizer: z_2): Boolean

    /** The result of the processing. */
    fun v(): Any
}
