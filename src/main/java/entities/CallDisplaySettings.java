package entities;

/** How the call screens name the other side: the display name the live-chat settings give calls. */
public final class CallDisplaySettings {
    public final String displayName;

    public CallDisplaySettings(String displayName) {
        this.displayName = displayName;
    }
}
