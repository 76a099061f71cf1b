package appstate;

/** Device state seen by the live-chat module. */
public final class AppPreferences2 {
    /** Cleared when an activity pauses because the screen went off. */
    public static volatile boolean isScreenInteractive = true;

    private AppPreferences2() {
    }
}
