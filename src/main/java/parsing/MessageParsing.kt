package parsing

/** The "entity: value" pairs of a message, one per line that holds a colon. */
fun String.extractEntityValuePairs(): List<Map<String, String>>? = lines()
    .filter { it.contains(':') }
    .map { line -> mapOf("entity" to line.substringBefore(':').trim(), "value" to line.substringAfter(':').trim()) }
    .ifEmpty { null }

/** A visitor name the module made up ("Visitor 123"), or none. */
fun String?.isGuestName(): Boolean = this == null || Regex("(?i)(visitor|guest)\\s*\\d*").matches(trim())
