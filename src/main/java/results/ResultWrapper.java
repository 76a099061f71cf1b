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
}
