/*
 * A stateless factory whose one INSTANCE returns a new, default-configured Gson on each invoke.
 */
package com.rennero.sellquick.sales.stockservice;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/** Makes the stock service's shared Gson (StockServiceJson.gson). */
public final class StockServiceKt$gson$2 implements Function0<Gson> {
    public static final StockServiceKt$gson$2 INSTANCE = new StockServiceKt$gson$2();

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
