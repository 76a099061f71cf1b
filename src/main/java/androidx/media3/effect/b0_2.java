package androidx.media3.effect;

import androidx.collection.LongSparseArray;
import androidx.room.util.RelationUtil;

import kotlin.jvm.functions.Function1;

/** App helpers. */
public final class b0_2 {
    private b0_2() {
    }

    /** Relation fetch over a large key map, in chunks of at most 999 keys (Room's RelationUtil). */
    public static void u0(LongSparseArray map, Function1 fetch) {
        RelationUtil.recursiveFetchLongSparseArray(map, true, fetch);
    }
}
