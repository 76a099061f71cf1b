package androidx.compose.runtime;

/** The app's name for the structural-equality snapshot policy. */
public final class k1_2 {
    public static final SnapshotMutationPolicy<Object> a = SnapshotStateKt.structuralEqualityPolicy();

    private k1_2() {
    }
}
