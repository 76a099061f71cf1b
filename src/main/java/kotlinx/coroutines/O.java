package kotlinx.coroutines;

import dispatchers.SchedulerDispatcher;

/** The app's dispatcher holder: {@code a} is the default dispatcher. */
public final class O {
    public static final SchedulerDispatcher a = new SchedulerDispatcher();

    private O() {
    }
}
