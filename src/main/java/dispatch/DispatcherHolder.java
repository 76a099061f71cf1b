package dispatch;

/** The coroutine dispatchers holder, as the apptics device manager reads it ({@code kotlinx.coroutines.O.a}). */
public interface DispatcherHolder {
}
