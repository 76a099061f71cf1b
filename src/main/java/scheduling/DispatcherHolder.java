package scheduling;

/** The coroutine dispatchers holder, as the in-app update helpers read it ({@code kotlinx.coroutines.O.a}). */
public interface DispatcherHolder {
}
