package kotlin.reflect.jvm.internal.calls;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The app's coroutine builders: thin adapters to kotlinx.coroutines.
 * <p>
 * A class in a kotlin.* package is loaded by the parent class loader under Robolectric (which never
 * takes kotlin.* into its sandbox), while kotlinx.coroutines is loaded in the sandbox. So no
 * kotlinx type may appear here: the scope, start and job are plain Objects, and the builder is
 * looked up through the scope's own class loader.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * launch(scope, context, start, block), returning its Job; mask bit 1 takes the default context,
     * bit 2 the default start.
     */
    public static Object i(Object scope, CoroutineContext context, Object start, Function2<?, ?, ?> block, int mask) {
        try {
            ClassLoader loader = scope.getClass().getClassLoader();
            Class<?> scopeType = Class.forName("kotlinx.coroutines.CoroutineScope", false, loader);
            Class<?> startType = Class.forName("kotlinx.coroutines.CoroutineStart", true, loader);
            return Class.forName("kotlinx.coroutines.BuildersKt", true, loader)
                    .getMethod("launch", scopeType, CoroutineContext.class, startType, Function2.class)
                    .invoke(null, scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                            (mask & 2) != 0 ? startType.getField("DEFAULT").get(null) : start, block);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** runBlocking(block) on the calling thread; the builder is looked up through the block's class loader. */
    public static Object l(Function2<?, ?, ?> block) {
        try {
            ClassLoader loader = block.getClass().getClassLoader();
            return Class.forName("kotlinx.coroutines.BuildersKt", true, loader)
                    .getMethod("runBlocking", CoroutineContext.class, Function2.class)
                    .invoke(null, EmptyCoroutineContext.INSTANCE, block);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
