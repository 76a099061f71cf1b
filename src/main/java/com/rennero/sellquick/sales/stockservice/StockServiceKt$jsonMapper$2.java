/*
 * A stateless factory whose one INSTANCE returns a new JsonMapper, built with its no-argument
 * constructor, each time it is invoked.
 */
package com.rennero.sellquick.sales.stockservice;

import json.JsonMapper;

import kotlin.jvm.functions.Function0;

/** Makes the stock service's shared Jackson mapper (StockServiceJson.jsonMapper). */
public final class StockServiceKt$jsonMapper$2 implements Function0<JsonMapper> {
    public static final StockServiceKt$jsonMapper$2 INSTANCE = new StockServiceKt$jsonMapper$2();

    @Override
    public JsonMapper invoke() {
        return new JsonMapper();
    }
}
