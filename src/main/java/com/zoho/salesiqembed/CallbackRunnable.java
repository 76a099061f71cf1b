/*
 * Runnable that, depending on its kind code, either runs a ZohoSalesIQ operation with the stored
 * callback or completes the callback immediately.
 */
package com.zoho.salesiqembed;

import results.ResultWrapper;

import callbacks.ResultCallback;

import kotlin.Unit;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ResultCallback callback;

    public CallbackRunnable(ResultCallback resultCallback, int kind) {
        this.kind = kind;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ResultCallback resultCallback = this.callback;
        switch (i) {
            case 0:
                ZohoSalesIQ.performWithCallback(resultCallback);
                return;
            // Any nonzero kind reports success at once with a wrapper holding Unit, on whatever
            // thread runs this.
            default:
                Unit unit = Unit.INSTANCE;
                resultCallback.onResult(new ResultWrapper(unit));
                return;
        }
    }
}
