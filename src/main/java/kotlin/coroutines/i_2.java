package kotlin.coroutines;

/** A continuation that hands its result to the one it wraps (as a suspended caller's safe continuation does). */
public final class i_2<T> implements Continuation<T> {
    private final Continuation<T> delegate;

    public i_2(Continuation<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
