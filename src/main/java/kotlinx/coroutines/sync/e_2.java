package kotlinx.coroutines.sync;

/** Mutex factory: a = Mutex(). */
public final class e_2 {
    private e_2() {
    }

    public static d_2 a() {
        return new d_2();
    }
}
