package kotlinx.coroutines;

/** The app's holder of the coroutine dispatchers; {@link #a} is read before a block is dispatched. */
public final class O implements dispatch.DispatcherHolder, scheduling.DispatcherHolder {
    public static final O a = new O();

    private O() {
    }
}
