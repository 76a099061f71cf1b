package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/** The app's CoroutineDispatcher: hands every block on to the dispatcher it wraps. */
public class A_2 extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;

    public A_2(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }
}
