package spanparser

/** Finds the chat's inline markup: a *bold* run between two asterisks. */
object TextSpanParser {
    private val BOLD = Regex("\\*([^*\\n]+)\\*")

    /** True when the text holds at least one marked run. */
    @JvmStatic
    fun parse(text: String?): Boolean = text != null && BOLD.containsMatchIn(text)

    internal fun boldRuns(text: String): Sequence<MatchResult> = BOLD.findAll(text)
}
