package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;

/** The app's main-thread dispatcher holder; it is also the app's scope on the main thread. */
public final class r_2 {
    public static final mainthread.MainHandlerDispatcher a = new mainthread.MainHandlerDispatcher(Dispatchers.getMain());

    private r_2() {
    }
}
