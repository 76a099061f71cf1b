package config;

/** The kind of device the app runs on: 0 for a handheld, which gets full-width dialogs. */
public final class DeviceConfig {
    public static int deviceType;

    private DeviceConfig() {
    }
}
