/*
 * Two small classes let LiveStockService hand work to top-level Kotlin functions. One is a
 * stateless error factory that builds a Throwable from a failed stock response. The other is a
 * block that carries releaseFromServer's captured values into releaseFromServerBlock.
 */
package com.rennero.sellquick.sales.stockservice;

import com.rennero.client.client.ApiResponse;
import com.rennero.sellquick.commonclient.fragments.CartHolder;

import java.util.HashMap;

import functions.ErrorFactory;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// LiveStockService's lambda classes; their bodies are in LiveStockServiceBlocks.kt.

/** The error of a failed stock answer: the server's message, else its status. */
final class LiveStockService$Companion$liveStockErrorBuilder$1 implements ErrorFactory {
    /**
     * Stateless, so one shared instance serves every call.
     */
    static final LiveStockService$Companion$liveStockErrorBuilder$1 INSTANCE = new LiveStockService$Companion$liveStockErrorBuilder$1();

    @Override
    public Throwable create(ApiResponse response) {
        return LiveStockServiceBlocksKt.liveStockError(response);
    }
}

/** releaseFromServer's request, run on the IO dispatcher. */
final class LiveStockService$releaseFromServer$1 implements Function2<Object, Continuation<Object>, Object> {
    private final String json;
    private final LiveStockService service;
    private final HashMap<String, Object> params;
    private final CartHolder cartHolder;

    LiveStockService$releaseFromServer$1(String json, LiveStockService service, HashMap<String, Object> params, CartHolder cartHolder, Continuation<?> completion) {
        this.json = json;
        this.service = service;
        this.params = params;
        this.cartHolder = cartHolder;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The scope argument is not used. The continuation goes last, as a Kotlin suspend function
        // takes it from Java, and the function's result is returned as is.
        return LiveStockServiceBlocksKt.releaseFromServerBlock(json, service, params, cartHolder, continuation);
    }
}
