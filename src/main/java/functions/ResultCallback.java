package functions;

/** A callback handed one value. */
public interface ResultCallback {
    Object invoke(Object value);
}
