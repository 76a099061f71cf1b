package featuremodel

/** The kind of device the app runs on. */
interface DeviceType
