package kotlin;

/** The app's name for Kotlin's stackTraceToString. */
public final class h_2 {
    private h_2() {
    }

    public static String d(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }
}
