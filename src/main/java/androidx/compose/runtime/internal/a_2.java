package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's composable lambda (key, block, tracked): runs the block as {@link ComposableLambdaKt#composableLambda} keeps it in the composition. */
public final class a_2 implements Function2<Composer, Integer, Unit> {
    private final int key;
    private final Object block;
    private final boolean tracked;

    public a_2(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ComposableLambdaKt.composableLambda(composer, key, tracked, block).invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
