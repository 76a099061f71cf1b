package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

/** The app's map helpers: a thin adapter to Kotlin's {@link MapsKt}. */
public final class G_2 {
    private G_2() {
    }

    /** getValue(map, key): throws when the key is missing */
    public static <K, V> V r(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    /** mapOf(pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> t(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** hashMapOf(pairs) */
    @SafeVarargs
    public static <K, V> java.util.HashMap<K, V> s(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
