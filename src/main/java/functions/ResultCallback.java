package functions;

/** A callback handed one value. */
public interface ResultCallback extends kotlin.d_2 {
    Object invoke(Object value);
}
