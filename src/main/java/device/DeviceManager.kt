package device

/** The device's peripherals. */
class DeviceManager
