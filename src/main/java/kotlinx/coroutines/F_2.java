package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/** CoroutineScope factories: a = CoroutineScope(context). */
public final class F_2 {
    private F_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
