/*
 * Runs one of two held-cart continuations chosen by mode, reusing four Object fields whose types
 * depend on the constructor. Mode 0 takes an Order from a save step and runs fragment action 15.
 * It passes that action's result to a mode 1 ChainedCallback, which keeps this object to reach the
 * fragment, cart event and summary. Mode 1 works through a shared list of held carts, validating
 * stock for one cart per success and calling onDone once the list is empty.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;
import com.rennero.sellquick.commondomain.models.Order;
import com.rennero.sellquick.domain.cart.CartSummary;
import com.rennero.sellquick.domain.cart.HeldCartViewModel;
import com.rennero.sellquick.sales.stockvalidator.StockValidationNotifier;
import com.rennero.sellquick.AppDatabase;

import java.util.List;

/**
 * Callback for held-cart work: mode 0 handles an order result, mode 1 validates
 * the remaining held carts one after another.
 */

public final class HeldCartCallback extends GftUtilsCompanion {

    /**
     * Mode 0 holds CartFragment, UpdateCartEvent, CartSummary and the outer callback here; mode 1
     * holds onDone, the cart list, AppDatabase and the cartId string.
     */
    public final Object fragment;
    public final Object callback;
    public final Object list;
    public final Object owner;
    public final int mode;

    public HeldCartCallback(CartFragment cartFragment, com.rennero.sellquick.domain.events.UpdateCartEvent updateCartEvent,
                            CartSummary cartSummary, GftUtilsCompanion callback) {
        mode = 0;
        this.fragment = cartFragment;
        this.list = updateCartEvent;
        this.owner = cartSummary;
        this.callback = callback;
    }

    public HeldCartCallback(AppDatabase owner, String cartId, List list, functions.NoArgFunction onDone) {
        mode = 1;
        this.list = list;
        this.owner = owner;
        this.callback = cartId;
        this.fragment = onDone;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0: {
                CartFragment fragment = (CartFragment) this.fragment;
                Order input = (Order) obj;
                ChainedCallback callback = new ChainedCallback(1, this, input);
                // getClass() throws NullPointerException for a null fragment before any task is
                // queued.
                fragment.getClass();
                com.rennero.library.utils.androidgftutils.TaskRunner.execute(
                        new FragmentSuspendAction(fragment, 15),
                                new CallbackForwarder(callback, 0),
                        fragment, null, 24);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((com.rennero.sellquick.sales.stockvalidator.StockValidationResult) obj, "successObject");
                List newList = (List) this.list;
                // The head entry is dropped on each success, so the list must be mutable and
                // non-empty; example: three carts leave 2, then 1, then 0 remaining, and onDone
                // runs on the third success.
                newList.remove(0);
                int size = newList.size();
                AppDatabase appDatabase = (AppDatabase) this.owner;
                String str1 = (String) this.callback;
                functions.NoArgFunction onDone = (functions.NoArgFunction) this.fragment;
                if (size <= 0) {
                    onDone.invoke();
                } else {
                    appDatabase.getClass();
                    // appDatabase is only null-checked; the notifier comes from
                    // AppDatabase.getInstance().
                    StockValidationNotifier stockId = AppDatabase.getInstance().getSalesModule().getStockValidationNotifier();
                    HeldCartViewModel lastDeleted = (HeldCartViewModel) kotlin.collections.y_2.Y(newList);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastDeleted.shopppingCart, "shopppingCart");
                    // The next callback shares the same list, and a mode 1 error only checks its
                    // argument, so a failure ends the chain without calling onDone.
                    stockId.validate(str1, lastDeleted.shopppingCart,
                            new HeldCartCallback(appDatabase, str1, newList, onDone));
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (mode) {
            case 0: {
                ((CartFragment) fragment).cartStore.getUiState().progress.reset();
                ((GftUtilsCompanion) (callback)).onError(throwable);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
                return;
            }
        }
    }
}
