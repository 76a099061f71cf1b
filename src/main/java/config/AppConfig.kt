package config

/** Build-time settings of the app. */
object AppConfig {
    /** Screens use the layout shared by phones and tablets. */
    const val IS_COMMON_LAYOUT = true
}
