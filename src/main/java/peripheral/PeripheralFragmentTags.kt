package peripheral

/** Tags of the peripheral screens. */
object PeripheralFragmentTags {
    const val SETTINGS = "PeripheralSettingsFragment"
}
