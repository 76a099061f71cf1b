package Yd;

/** The app's two-argument function: invoke(first, second) runs the body. */
public interface p_2 {
    Object invoke(Object first, Object second);
}
