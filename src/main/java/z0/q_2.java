package z0;

import android.util.TypedValue;

/** The app's resource look-up scratch value, one per thread. */
public final class q_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private q_2() {
    }
}
