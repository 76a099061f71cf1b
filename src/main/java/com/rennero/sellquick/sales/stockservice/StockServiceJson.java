/*
 * Holds the shared gson and jsonMapper holders; callers read them through getValue(), as
 * LiveStockService does for Gson.
 */
package com.rennero.sellquick.sales.stockservice;

import kotlin.f_2;
import kotlin.h_2;

public abstract class StockServiceJson {
    public static final f_2 gson = h_2.b(StockServiceKt$gson$2.INSTANCE);
    public static final f_2 jsonMapper = h_2.b(StockServiceKt$jsonMapper$2.INSTANCE);
}
