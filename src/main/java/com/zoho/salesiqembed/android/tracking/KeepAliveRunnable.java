/*
 * Bundles a keep-alive worker, a UTS instance and a latch into one Runnable. The type field
 * decides which static worker callback receives all three when run executes.
 */
package com.zoho.salesiqembed.android.tracking;

import java.util.concurrent.CountDownLatch;

public final class KeepAliveRunnable implements Runnable {
    /**
     * Selects the callback: 0 closes the previous session, and any other value runs the
     * handshake-success path.
     */
    public final int type;
    public final CountDownLatch latch;
    public final VTSWebSocketKeepAliveWorker worker;
    public final UTS uts;

    public KeepAliveRunnable(VTSWebSocketKeepAliveWorker worker, UTS uts, CountDownLatch latch, int type) {
        this.type = type;
        this.worker = worker;
        this.uts = uts;
        this.latch = latch;
    }

    @Override
    public final void run() {
        int i = this.type;
        VTSWebSocketKeepAliveWorker worker = this.worker;
        CountDownLatch countDownLatch = this.latch;
        UTS uts = this.uts;
        // No bounds check on type, so every non-zero value takes the handshake branch.
        switch (i) {
            case 0:
                VTSWebSocketKeepAliveWorker.closePreviousSession(worker, uts, countDownLatch);
                return;
            default:
                VTSWebSocketKeepAliveWorker.onHandshakeSuccess(worker, uts, countDownLatch);
                return;
        }
    }
}
