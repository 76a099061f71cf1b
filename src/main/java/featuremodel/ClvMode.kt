package featuremodel

/** Customer-facing (CLV) operating mode. */
object ClvMode : OperatingMode
