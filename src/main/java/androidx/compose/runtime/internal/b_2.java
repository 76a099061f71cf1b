package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's composable-lambda factory: a thin adapter to {@link ComposableLambdaKt}. */
public final class b_2 {
    /** The factory's marker, read where a composable lambda is made. */
    public static final Object a = b_2.class;

    private b_2() {
    }

    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> c(int key, Object block, Composer composer) {
        return (Function2<Composer, Integer, Unit>) (Function2<?, ?, ?>) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
