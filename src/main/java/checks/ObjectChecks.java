package checks;

/** Checks on values handed between the app's callbacks. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    /** Throws NullPointerException when the value is missing. */
    public static void requireValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }
}
