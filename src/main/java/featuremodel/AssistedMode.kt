package featuremodel

/** Assisted operating mode. */
object AssistedMode : OperatingMode
