package androidx.media3.exoplayer;

import android.app.Activity;

import com.dalnovik.library.util.WindowUtils;

/** Posted by PermissionsActivity (kind 18) once its view is attached: hides the system bars. */
public final class x0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public x0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WindowUtils.hideSystemBars(((Activity) target).getWindow());
    }
}
