package androidx.compose.runtime;

/** The app's name for {@link Composer#Companion}'s empty slot marker. */
public final class j_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private j_2() {
    }
}
