/*
 * Routes an asynchronous result to one of two ZohoSalesIQ handlers, picked by the kind code given
 * at construction.
 */
package com.zoho.salesiqembed;

import results.ResultWrapper;

import com.zoho.livechat.android.listeners.DepartmentListener;
import com.zoho.livechat.android.listeners.InitListener;

import callbacks.ResultCallback;

public final class CallbackAdapter implements ResultCallback {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(ResultWrapper resultWrapper) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 treats the target as an InitListener and any other value as a DepartmentListener,
        // so a mismatched target fails with ClassCastException.
        switch (i) {
            case 0:
                ZohoSalesIQ.handleInitResult((InitListener) obj, resultWrapper);
                return;
            default:
                ZohoSalesIQ.Chat.handleDepartmentsResult((DepartmentListener) obj, resultWrapper);
                return;
        }
    }
}
