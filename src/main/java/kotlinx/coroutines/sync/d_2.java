package kotlinx.coroutines.sync;

/** The app's mutex: holds a kotlinx {@link Mutex}, made unlocked by {@link e_2#a()}. */
public final class d_2 {
    public final Mutex mutex = MutexKt.Mutex(false);

    /** unlock(owner) */
    public void g(Object owner) {
        mutex.unlock(owner);
    }
}
