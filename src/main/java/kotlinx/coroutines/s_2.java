package kotlinx.coroutines;

import kotlin.coroutines.Continuation;

/** A suspended step waiting for a value: h0(value) resumes it with the value. */
public final class s_2 {
    private final Continuation<Object> continuation;

    public s_2(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    public void h0(Object value) {
        continuation.resumeWith(value);
    }
}
