package checks;

/** Checks on the live-chat socket's state (see connection.ConnectionManager#getState). */
public final class StateChecks {
    private StateChecks() {
    }

    /** The session is up: connected, or connected again after a drop. */
    public static boolean isActive(String state) {
        return "CONNECTED".equals(state) || "RECONNECTED".equals(state);
    }
}
