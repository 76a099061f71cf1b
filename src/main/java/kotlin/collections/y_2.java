package kotlin.collections;

import java.util.Comparator;
import java.util.List;

/** The app's list helpers: a thin adapter to Kotlin's {@link CollectionsKt}. */
public final class y_2 {
    private y_2() {
    }

    /** plus */
    public static <T> List<T> s0(java.util.Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** firstOrNull(list) */
    public static <T> T a0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** toList(iterable) */
    public static <T> List<T> J0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** first(list) */
    public static <T> T Y(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** sortedWith(iterable, comparator) */
    public static <T> List<T> C0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toMutableList(collection) */
    public static <T> List<T> L0(java.util.Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
