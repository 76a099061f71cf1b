package kotlin;

/** Unit under the app's name. */
public final class t_2 {
    public static final Unit a = Unit.INSTANCE;

    private t_2() {
    }
}
