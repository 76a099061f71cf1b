package kotlinx.coroutines;

import kotlin.coroutines.g_2;

/** The key of the job element in the app's coroutine contexts. */
public final class B_2 {
    public static final g_2 b = new g_2() {
    };

    private B_2() {
    }
}
