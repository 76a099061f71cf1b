package kotlin.coroutines;

/** A coroutine-context element under the app's name, keyed by the app's keys. */
public interface f_2 extends CoroutineContext.Element {
    @Override
    g_2 getKey();
}
