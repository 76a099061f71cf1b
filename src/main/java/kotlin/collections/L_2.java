package kotlin.collections;

import java.util.Set;

/** The app's set helpers. */
public final class L_2 {
    private L_2() {
    }

    /** set + element, as a new set. */
    public static <T> Set<T> i(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
