package Yd;

/** The app's no-argument function: invoke() runs the body, as a {@link functions.NoArgFunction}. */
public interface a_2 extends functions.NoArgFunction {
}
