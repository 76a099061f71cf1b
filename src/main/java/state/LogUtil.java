package state;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.s0_2;

/** The app's snapshot-state factory: a thin adapter to {@link SnapshotStateKt#mutableStateOf}. */
public final class LogUtil {
    private LogUtil() {
    }

    public static s0_2 mutableStateOf(Object value, SnapshotMutationPolicy<Object> policy) {
        return new s0_2(SnapshotStateKt.mutableStateOf(value, policy));
    }
}
