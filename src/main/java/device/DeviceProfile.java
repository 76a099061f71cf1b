package device;

/** How the screens are laid out on this device: 0 for the regular (tablet) layout, otherwise the compact one. */
public final class DeviceProfile {
    public static int layoutType;

    private DeviceProfile() {
    }
}
