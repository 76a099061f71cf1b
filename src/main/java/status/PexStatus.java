package status;

/** The state of a PEX client's socket. */
public enum PexStatus {
    CONNECTING,
    OPEN,
    CLOSED
}
