package hiltsupport;

import android.content.Context;

/** Hilt's switch that turns off the fragment getContext() fix; the app binds none, so it stays on. */
public final class FragmentContextFlags {
    private FragmentContextFlags() {
    }

    /** Whether the fix is turned off for the fragment's context: never, in this app. */
    public static boolean readFlag(Context context) {
        return false;
    }
}
