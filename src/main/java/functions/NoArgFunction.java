package functions;

/** A callback that takes nothing; the result is ignored by most callers. */
public interface NoArgFunction extends kotlin.d_2 {
    Object invoke();
}
