package com.rennero.sellquick.domain.cart;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Settings a cart carries while it is open (e.g. a loaded sales order's summary, "loadSOProductsSummary"). */
public final class CartConfigs {
    private static final Map<ShoppingCart, HashMap<String, Object>> CONFIGS = new WeakHashMap<>();

    private CartConfigs() {
    }

    public static synchronized HashMap<String, Object> getConfig(ShoppingCart cart) {
        return CONFIGS.computeIfAbsent(cart, c -> new HashMap<>());
    }
}
