package kotlin;

import kotlin.jvm.functions.Function0;

/** The app's merged Kotlin helpers: b = lazy(initializer), a synchronized Lazy as f_2; d = stackTraceToString. */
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

    public static String d(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }
}
