package kotlin.coroutines;

/** A coroutine-context key under the app's name, for the app's elements. */
public interface g_2 extends CoroutineContext.Key<f_2> {
}
