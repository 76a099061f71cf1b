package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;

/** The app's main-thread dispatcher holder. */
public final class r_2 {
    public static final Object a = new mainthread.MainHandlerDispatcher(Dispatchers.getMain());

    private r_2() {
    }
}
