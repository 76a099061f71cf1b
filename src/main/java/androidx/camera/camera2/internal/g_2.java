package androidx.camera.camera2.internal;

import functions.NoArgFunction;
import kotlin.Unit;

/**
 * The app's completion callbacks that have nothing left to do (kind 11: a line's product added
 * again; 13: an item recalculated; 14: a deferred notice shown).
 */
public final class g_2 implements NoArgFunction {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
