package util;

public final class LogUtil {
    private LogUtil() {
    }

    /** A broken precondition: throws IllegalStateException(message), as Kotlin's error() does. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
