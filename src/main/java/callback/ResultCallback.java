package callback;

/** Hears of one result (a value, or the exception of a failure). */
public interface ResultCallback {
    Object invoke(Object result);
}
