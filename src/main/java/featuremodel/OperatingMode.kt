package featuremodel

/** The operating mode the register runs in (`operating_mode`). */
sealed interface OperatingMode
