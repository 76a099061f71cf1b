package retrofit2;

import java.util.concurrent.CompletableFuture;

/** The future a call is adapted to; cancelling it cancels the call. */
public final class m_2 extends CompletableFuture<Object> {
    public final A_2 call;

    public m_2(A_2 call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
