package com.zoho.desk.platform.sdk;

import functions.ResultCallback;

/** A help-desk screen's pending activity result: the result that comes back goes to its callback. */
public final class b_2 {
    public final ResultCallback callback;

    public b_2(ResultCallback callback) {
        this.callback = callback;
    }

    public static void a(b_2 pending, Object result) {
        pending.callback.invoke(result);
    }
}
