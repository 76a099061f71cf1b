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
     * bit 2 the default start. The Job comes back as the app's kotlinx.coroutines.o0_2.
     */
    @SuppressWarnings("unchecked")
    public static <T> T i(Object scope, CoroutineContext context, Object start, Function2<?, ?, ?> block, int mask) {
        try {
            ClassLoader loader = scope.getClass().getClassLoader();
            Class<?> scopeType = Class.forName("kotlinx.coroutines.CoroutineScope", false, loader);
            Class<?> startType = Class.forName("kotlinx.coroutines.CoroutineStart", true, loader);
            Object job = Class.forName("kotlinx.coroutines.BuildersKt", true, loader)
                    .getMethod("launch", scopeType, CoroutineContext.class, startType, Function2.class)
                    .invoke(null, scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                            (mask & 2) != 0 ? startType.getField("DEFAULT").get(null) : start, block);
            Class<?> jobType = Class.forName("kotlinx.coroutines.Job", false, loader);
            return (T) Class.forName("kotlinx.coroutines.o0_2", true, loader).getConstructor(jobType).newInstance(job);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** withContext(context, block), in continuation-passing form. */
    public static Object s(kotlin.coroutines.Continuation<?> continuation, CoroutineContext context, Function2<?, ?, ?> block) {
        return call(block, "withContext", new Class<?>[]{CoroutineContext.class, Function2.class, kotlin.coroutines.Continuation.class},
                context, block, continuation);
    }

    /** runBlocking(context, block): runs the block on this thread until it completes. */
    public static Object k(CoroutineContext context, Function2<?, ?, ?> block) {
        return call(block, "runBlocking", new Class<?>[]{CoroutineContext.class, Function2.class}, context, block);
    }

    /** Looks the builder up through the class loader of an argument that lives in the sandbox. */
    private static Object call(Object sandboxed, String name, Class<?>[] types, Object... args) {
        try {
            ClassLoader loader = sandboxed.getClass().getClassLoader();
            return Class.forName("kotlinx.coroutines.BuildersKt", true, loader).getMethod(name, types).invoke(null, args);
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
