package Yd;

/** The app's suspend lambda: invoke(continuation) runs the body, as a {@link functions.ResultCallback}. */
public interface l_2 extends functions.ResultCallback {
}
