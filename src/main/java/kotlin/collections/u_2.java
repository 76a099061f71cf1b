package kotlin.collections;

/** The app's collection helpers: what Kotlin's collection builders do. */
public final class u_2 {
    private u_2() {
    }

    /** collectionSizeOrDefault(iterable, default): the size of a collection, else the default. */
    public static int x(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
