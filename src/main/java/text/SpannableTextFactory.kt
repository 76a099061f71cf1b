package text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import attender.AttenderInfo
import spanparser.TextSpanParser

/** Turns chat text with inline markup into styled text: each *run* is shown bold, without its asterisks. */
class SpannableTextFactory private constructor() {

    /** The text styled; [textColor] is unused here. Null text gives empty text. */
    fun formatText(text: String?, textColor: Int?, applyMarkup: Boolean): Spannable =
        if (applyMarkup) styled(text.orEmpty()) else SpannableStringBuilder(text.orEmpty())

    /** The definition's text, styled when it was found to carry markup; null without text. */
    fun buildSpannable(definition: AttenderInfo): Spannable? {
        val text = definition.text ?: return null
        return if (definition.parsed) styled(text) else SpannableStringBuilder(text)
    }

    private fun styled(text: String): Spannable {
        val builder = SpannableStringBuilder()
        var last = 0
        for (run in TextSpanParser.boldRuns(text)) {
            builder.append(text, last, run.range.first)
            val start = builder.length
            builder.append(run.groupValues[1])
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = run.range.last + 1
        }
        return builder.append(text, last, text.length)
    }

    companion object {
        private val INSTANCE = SpannableTextFactory()

        @JvmStatic
        fun instance(): SpannableTextFactory = INSTANCE
    }
}
