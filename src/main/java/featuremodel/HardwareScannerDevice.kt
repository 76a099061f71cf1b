package featuremodel

/** A device with a built-in hardware scanner (no camera scan by default). */
object HardwareScannerDevice : DeviceType
