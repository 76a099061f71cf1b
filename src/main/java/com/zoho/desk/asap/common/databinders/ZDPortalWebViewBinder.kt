package com.zoho.desk.asap.common.databinders

import android.graphics.Color
import android.text.Html
import android.webkit.WebView

/**
 * The article screen's web view binder: shows the article's HTML in the web view and works on that HTML for
 * read-aloud (the spoken word marked) and in-article search (every match marked, the current one in the accent
 * colour). Matching runs on the HTML's text between tags as it reads (an entity decoded, a run of white space one
 * space); a mark covers the raw text it stands for. A match's top offset in the web view is estimated from its place
 * in the raw text and the page height (0 before the page is laid out).
 */
class ZDPortalWebViewBinder(private val webView: WebView?, html: String) {
    private var searchMatches: List<IntRange> = emptyList()
    private var searchIndex = 0
    private var spokenRange: IntRange? = null
    private var readingPosition = 0
    private var accentColor = "#0F7AD8"
    private var darkTheme = false

    private val parts: List<String> = TAG.split(html).let { texts ->
        val tags = TAG.findAll(html).map { it.value }.toList()
        texts.flatMapIndexed { i, text -> if (i < tags.size) listOf(text, tags[i]) else listOf(text) }
    } // text, tag, text, tag, ..., text
    private val rawText = parts.filterIndexed { i, _ -> i % 2 == 0 }.joinToString("")
    private val units = UNIT.findAll(rawText).map { it.range }.toList() // an entity, a run of white space, or a character
    private val shownUnits = units.map { r -> rawText.substring(r).let { if (it.isBlank()) " " else if (it.length > 1) Html.fromHtml(it, 0).toString() else it } }
    private val text = shownUnits.joinToString("")
    private val unitAt = shownUnits.flatMapIndexed { i, shown -> List(shown.length) { i } } // text index to unit

    /** The raw text that [range] of [text] stands for. */
    private fun raw(range: IntRange) = units[unitAt[range.first]].first..units[unitAt[range.last]].last

    init {
        render()
    }

    /** The article's plain text, as speech reads it; reading starts again from the top. */
    fun getAsPlainText(htmlContent: String?, callback: (String, String) -> Unit) {
        readingPosition = 0
        val plain = Html.fromHtml(htmlContent ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        callback(plain.replace(Regex("\\s+"), " ").trim(), htmlContent ?: "")
    }

    /**
     * Marks the spoken [sentence] (the next place it stands after the last one marked) or clears the mark, and
     * hands on the highlight colour, the mark's top offset and the HTML now shown.
     */
    fun highLightText(sentence: String?, shouldHighlight: Boolean, callback: (Int, Int, String) -> Unit) {
        spokenRange = null
        if (shouldHighlight && !sentence.isNullOrBlank()) {
            val at = text.indexOf(sentence, readingPosition).takeIf { it >= 0 } ?: text.indexOf(sentence)
            if (at >= 0) {
                spokenRange = raw(at until at + sentence.length)
                readingPosition = at + sentence.length
            }
        }
        callback(Color.parseColor(accentColor), offsetTop(spokenRange?.first ?: 0), render())
    }

    /**
     * Marks every match of [searchText] (any case), the one at [index] (from 0) as current, and hands on the
     * number of matches and the current one's top offset.
     */
    fun highLightWords(searchText: String?, index: Int, callback: (Int, Int) -> Unit) {
        searchMatches = if (searchText.isNullOrEmpty()) emptyList()
        else Regex(Regex.escape(searchText), RegexOption.IGNORE_CASE).findAll(text).map { raw(it.range) }.toList()
        searchIndex = index.coerceIn(0, maxOf(0, searchMatches.size - 1))
        render()
        callback(searchMatches.size, offsetTop(searchMatches.getOrNull(searchIndex)?.first ?: 0))
    }

    /** The page's colours follow the portal's theme: dark or light, marks in the accent colour. */
    fun setBackGroundColor(accentColorString: String, isDarkTheme: Boolean) {
        accentColor = accentColorString
        darkTheme = isDarkTheme
        render()
    }

    /** The web view's top inside the screen's scroll view. */
    fun getWebViewOffsetTop(callback: (Int) -> Unit) {
        callback(webView?.top ?: 0)
    }

    private fun offsetTop(textIndex: Int): Int {
        val height = webView?.let { (it.contentHeight * it.resources.displayMetrics.density).toInt() } ?: 0
        return if (rawText.isEmpty()) 0 else (height.toLong() * textIndex / rawText.length).toInt()
    }

    /** The HTML with the marks, loaded into the web view. */
    private fun render(): String {
        val marks = searchMatches.mapIndexed { i, r -> r to if (i == searchIndex) accentColor else SEARCH_COLOR } +
            listOfNotNull(spokenRange?.let { it to accentColor })
        val out = StringBuilder()
        var start = 0
        parts.forEachIndexed { i, part ->
            if (i % 2 == 1) {
                out.append(part)
                return@forEachIndexed
            }
            var pos = 0
            for ((range, color) in marks.sortedBy { it.first.first }) {
                val from = maxOf(range.first - start, pos)
                val to = minOf(range.last + 1 - start, part.length)
                if (from >= to) continue
                out.append(part, pos, from).append("<span style=\"background-color:").append(color).append("\">")
                    .append(part, from, to).append("</span>")
                pos = to
            }
            out.append(part, pos, part.length)
            start += part.length
        }
        val shown = out.toString()
        val style = if (darkTheme) "background-color:#121212;color:#EEEEEE" else "background-color:#FFFFFF;color:#212121"
        webView?.loadDataWithBaseURL(null, "<html><body style=\"$style\">$shown</body></html>", "text/html", "utf-8", null)
        return shown
    }

    private companion object {
        val TAG = Regex("<[^>]*>")
        val UNIT = Regex("&#?\\w+;|\\s+|.", RegexOption.DOT_MATCHES_ALL)
        const val SEARCH_COLOR = "#FFEB3B"
    }
}
