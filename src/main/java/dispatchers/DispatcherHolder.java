package dispatchers;

/** The coroutine dispatchers holder, as the stock service reads it ({@code kotlinx.coroutines.O.a}). */
public interface DispatcherHolder {
}
