package kotlin;

/** The app's name for Kotlin's createFailure: a failed Result holding the exception. */
public final class j_2 {
    private j_2() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
