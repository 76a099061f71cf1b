package screen

/** The current screen's name and properties. */
data class ScreenDetails(val name: String, val properties: Map<String, Any?> = emptyMap())
