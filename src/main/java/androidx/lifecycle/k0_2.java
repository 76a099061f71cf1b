package androidx.lifecycle;

import com.rennero.sellquick.MainApplication;

public final class k0_2 {
    private k0_2() {
    }

    /** The running app. */
    public static MainApplication j() {
        return MainApplication.instance();
    }
}
