package results;

/** The outcome of a module call: a value, or the Throwable it failed with. */
public final class ResultWrapper<T> {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof Throwable;
    }

    public boolean isSuccess() {
        return !isFailure();
    }

    /** The value; null for a failure. */
    @SuppressWarnings("unchecked")
    public T getData() {
        return isFailure() ? null : (T) value;
    }

    /** What the call failed with; null for a success. */
    public Throwable getError() {
        return isFailure() ? (Throwable) value : null;
    }
}
