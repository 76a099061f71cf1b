package kotlinx.coroutines;

import java.util.concurrent.Executor;

/** The app's ExecutorCoroutineDispatcher: a dispatcher that runs its blocks on [executor]. */
public class a0_2 extends A_2 {
    public final Executor executor;

    public a0_2(Executor executor) {
        super(ExecutorsKt.from(executor));
        this.executor = executor;
    }
}
