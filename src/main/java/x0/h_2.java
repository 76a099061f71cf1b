/*
 * A static, non-instantiable pass-through: checkSelfPermission hands its context and permission
 * name to ContextCompat and returns its result unchanged.
 */
package x0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The app's permission check: ContextCompat.checkSelfPermission. */
public final class h_2 {
    private h_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
