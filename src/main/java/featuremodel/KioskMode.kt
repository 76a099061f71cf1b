package featuremodel

/** Self-checkout kiosk operating mode. */
object KioskMode : OperatingMode
