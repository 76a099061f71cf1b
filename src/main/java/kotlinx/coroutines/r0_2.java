package kotlinx.coroutines;

/** The app's coroutine scope type. */
public interface r0_2 extends CoroutineScope {
}
