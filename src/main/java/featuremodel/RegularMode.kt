package featuremodel

/** Regular POS operating mode. */
object RegularMode : OperatingMode
