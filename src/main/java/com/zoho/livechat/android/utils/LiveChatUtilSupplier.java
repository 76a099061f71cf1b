/*
 * Wraps a no-argument function so each invoke call passes the wrapped delegate to
 * LiveChatUtil.invokeFunction and returns its result.
 */
package com.zoho.livechat.android.utils;

import functions.NoArgFunction;

public final class LiveChatUtilSupplier implements NoArgFunction {
    public final NoArgFunction delegate;

    public LiveChatUtilSupplier(NoArgFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return LiveChatUtil.invokeFunction(delegate);
    }
}
