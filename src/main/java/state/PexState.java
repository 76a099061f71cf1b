package state;

/** Whether the PEX session on the socket is up. */
public enum PexState {
    ACTIVE,
    INACTIVE;

    public boolean isActive() {
        return this == ACTIVE;
    }
}
