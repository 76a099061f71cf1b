package attender

/** A display text and whether it carries formatting marks to be parsed before showing. */
data class AttenderInfo(val text: String?, val parsed: Boolean)
