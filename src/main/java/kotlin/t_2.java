package kotlin;

/** The app's name for {@link Unit}: a = Unit.INSTANCE. */
public final class t_2 {
    public static final Unit a = Unit.INSTANCE;

    private t_2() {
    }
}
