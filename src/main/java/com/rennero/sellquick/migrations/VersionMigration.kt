package com.rennero.sellquick.migrations

/**
 * What the sales screen does for the app version stored in "app_version_code" at start: nothing,
 * a fresh install, or an upgrade. [d] is the version the app comes from.
 */
sealed interface VersionMigration {
    fun d(): Int
}

/** The stored version is the current one: no version-gated step runs. */
object NoMigration : VersionMigration {
    override fun d(): Int = Int.MAX_VALUE
}

/** First start after installing: there is no earlier version. */
class FreshInstallMigration : VersionMigration {
    override fun d(): Int = 0
}

/** First start after upgrading from [previousVersion]. */
class UpgradeMigration(private val previousVersion: Int) : VersionMigration {
    override fun d(): Int = previousVersion
}
