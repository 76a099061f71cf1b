package connection;

/** Result of a Google API connection attempt: its status code (0 = success). */
public final class ConnectionOutcome {
    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}
