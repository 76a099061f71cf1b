// Stand-in for the native cart engine (its logs call it the "Rust engine"): it takes a line the
// cart already holds, prices its tax and reports back; prices and totals stay with the cart's own classes.
package com.rennero.sellquick.cart.engine;

import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import functions.NoArgFunction;
import kotlinx.coroutines.CoroutineScope;

public final class CartEngine {
    /** The native library the engine runs on (see CartEngineBackend). */
    public final CartEngineBackend backend;

    public CartEngine(CartEngineBackend backend) {
        this.backend = backend;
    }

    /** Takes [item] at [row] of [cart]: [onAdded] runs, or [onFailure] when the line is not in the cart. */
    public void addItem(CoroutineScope scope, ShoppingCart cart, ShoppingCartLineItem item, int row, Object config, Object callbacks,
                        Object changeListener, boolean kioskMode, NoArgFunction onAdded, NoArgFunction onFailure) {
        if (row < 0 || !cart.getLineItems().contains(item)) {
            onFailure.invoke();
            return;
        }
        item.priceTax();
        onAdded.invoke();
    }

    /** Takes the changed [item]: [onUpdated] runs, or [onFailure] when the line is not in the cart. */
    public void updateItem(ShoppingCart cart, ShoppingCartLineItem item, NoArgFunction onUpdated, NoArgFunction onFailure) {
        boolean held = cart.getLineItems().contains(item);
        if (held) {
            item.priceTax();
        }
        (held ? onUpdated : onFailure).invoke();
    }

    /** Takes the price level of [item] for the cart's lines: [onApplied] runs, or [onFailure] when the line is not in the cart. */
    public void applyPriceList(ShoppingCart cart, ShoppingCartLineItem item, NoArgFunction onApplied, NoArgFunction onFailure) {
        boolean held = cart.getLineItems().contains(item);
        if (held) {
            item.priceTax();
        }
        (held ? onApplied : onFailure).invoke();
    }

    /** Drops [item], which the cart no longer holds: [onDeleted] runs, or [onFailure] when the cart still holds it. */
    public void deleteItem(ShoppingCart cart, ShoppingCartLineItem item, NoArgFunction onDeleted, NoArgFunction onFailure) {
        (cart.getLineItems().contains(item) ? onFailure : onDeleted).invoke();
    }
}
