package kotlin;

import kotlin.jvm.functions.Function0;

/** lazy(initializer): a synchronized Lazy (LazyKt.lazy) as f_2. */
public final class h_2 {
    private h_2() {
    }

    public static <T> f_2<T> b(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new f_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
