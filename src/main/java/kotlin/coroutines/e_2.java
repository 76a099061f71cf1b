package kotlin.coroutines;

/**
 * The app's coroutine-context helpers. A kotlin.* class is loaded outside Robolectric's sandbox,
 * so kotlinx types are reached through the calling thread's class loader (see calls.c_2).
 */
public final class e_2 {
    private e_2() {
    }

    /** context + other. */
    public static CoroutineContext t(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** CompletableDeferred() under the app's name (kotlinx.coroutines.i0_2). */
    @SuppressWarnings("unchecked")
    public static <T> T a() {
        try {
            return (T) Class.forName("kotlinx.coroutines.i0_2", true, Thread.currentThread().getContextClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
