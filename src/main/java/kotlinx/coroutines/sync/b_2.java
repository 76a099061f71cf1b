package kotlinx.coroutines.sync;

/** A waiter on the app's mutex ({@link d_2}): b is the owner it locked with. */
public final class b_2 {
    public final Object b;

    public b_2(Object owner) {
        this.b = owner;
    }
}
