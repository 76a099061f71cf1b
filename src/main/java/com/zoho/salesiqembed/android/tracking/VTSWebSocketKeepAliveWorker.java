package com.zoho.salesiqembed.android.tracking;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens tracking sessions one at a time off the main thread: a new session first closes the one
 * before it, then connects; each step releases its latch.
 */
public final class VTSWebSocketKeepAliveWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    volatile UTS current;
    volatile UTS opening;

    public static void closePreviousSession(VTSWebSocketKeepAliveWorker worker, UTS uts, CountDownLatch latch) {
        try {
            UTS previous = worker.current;
            if (previous != null && previous != uts) {
                previous.closeBlocking();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            latch.countDown();
        }
    }

    public static void onHandshakeSuccess(VTSWebSocketKeepAliveWorker worker, UTS uts, CountDownLatch latch) {
        try {
            if (uts.connectBlocking()) {
                boolean keep;
                synchronized (worker) {
                    keep = worker.opening == uts;
                    if (keep) {
                        worker.current = uts;
                    }
                }
                if (!keep) {
                    uts.close();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            latch.countDown();
        }
    }

    /** Closes the previous session and connects [uts]; the returned latch opens when both are done. */
    public CountDownLatch open(UTS uts) {
        CountDownLatch latch = new CountDownLatch(2);
        opening = uts;
        executor.execute(new KeepAliveRunnable(this, uts, latch, 0));
        executor.execute(new KeepAliveRunnable(this, uts, latch, 1));
        return latch;
    }

    /** Closes the current session. */
    public synchronized void close() {
        UTS uts = current;
        current = null;
        opening = null;
        if (uts != null) {
            executor.execute(uts::close);
        }
    }
}
