package com.rennero.sellquick.commonclient.fragments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dalnovik.library.uicomponents.CustomDialog;
import com.rennero.sellquick.R;
import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.commonclient.adapters.CartItemQuantityHandler;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

/** The cart fragment of the sales screen (the checkout fragment with the cart list's own steps). */
public class CartFragment extends CheckoutFragment {
    public static int INIT_STATE;

    public RecyclerView cartRecyclerView;
    public CartHost cartHost;
    /** Set while a cart change (e.g. a quantity being reserved) runs; a second one waits its turn. */
    public final OperationState cartOperation = new OperationState();
    public CartItemQuantityHandler quantityHandler;
    public com.rennero.sellquick.commonclient.SalesCartController salesCartController;

    /** Whether a cart step is in progress. */
    public static final class OperationState {
        public volatile boolean inProgress;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CartHost) {
            cartHost = (CartHost) context;
        } else {
            CartHost.ScreenState own = new CartHost.ScreenState();
            cartHost = () -> own;
        }
        AppContext appContext = AppContext.instance(context);
        appContext.navigation().setCartFragment(this);
        quantityHandler = new CartItemQuantityHandler(appContext);
        salesCartController = new com.rennero.sellquick.commonclient.SalesCartController(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cartRecyclerView = recyclerView;
    }

    public void showProgress(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public int indexOfLineItem(ShoppingCartLineItem lineItem) {
        return cart.getLineItems().indexOf(lineItem);
    }

    public boolean needsRemovalConfirmation() {
        return needsConfirmation();
    }

    public void confirmRemoval(int position, Runnable onConfirmed) {
        confirmAction(position, onConfirmed);
    }

    public void refreshTotals(boolean redraw) {
        if (redraw) {
            refreshCartView();
        } else {
            updateSummary();
        }
    }

    /** A row's quantity was set to zero: remove the line (yes) or put the row back (no). */
    public void confirmZeroQuantity(int position) {
        new CustomDialog(requireContext(), getString(R.string.cart_confirm_zero_quantity), getString(R.string.cart_yes),
                new QuantityDialogListener(this, position, 0), getString(R.string.cart_no), new QuantityDialogListener(this, position, 1)).show();
    }

    /** A line changed elsewhere (e.g. its quantity was reserved): its row takes the new line once the list settles. */
    public void replaceLine(ShoppingCartLineItem lineItem, ShoppingCartLineItem updated) {
        showProgress(true);
        cartRecyclerView.post(new CartItemUpdateTask(this, lineItem, updated, 0));
    }

    /** Ends a refresh: optionally reloads, hides progress, clears a partial scan, then runs [onComplete] if given. */
    public void finishRefresh(boolean reload, Runnable onComplete) {
        if (onComplete == null) {
            new CartRefreshAction(this, reload).invoke();
        } else {
            new CartRefreshCallback(this, reload, onComplete).invoke();
        }
    }

    /** A row's new quantity: checked and reserved, then applied (a zero asks to remove the line). */
    public void changeQuantity(int position, double quantity) {
        if (quantity == 0) {
            confirmZeroQuantity(position);
            return;
        }
        ShoppingCartLineItem line = cart.getLineItems().get(position);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> quantityHandler.validateAndReserveQuantity(quantity, line, false, null, continuation));
    }

    /** Sets a line's quantity; null when the line is no longer in the cart. */
    public ShoppingCartLineItem updateLineItemQuantity(double quantity, ShoppingCartLineItem lineItem) {
        if (indexOfLineItem(lineItem) < 0) {
            return null;
        }
        lineItem.setQuantity(quantity);
        return lineItem;
    }

    /** A line changed: its row and the totals are redrawn, and the cart step ends. */
    public void onLineItemUpdated(ShoppingCartLineItem lineItem) {
        int index = indexOfLineItem(lineItem);
        if (index >= 0) {
            cartAdapter.notifyItemChanged(cartAdapter.toAdapterPosition(index));
        }
        updateSummary();
        cartOperation.inProgress = false;
    }

    public void refreshCart() {
        refreshCartView();
        cartOperation.inProgress = false;
    }

    /** Logs one step of a cart flow (e.g. "reserveStockAndAddItem.unavailableKitCancelled"). */
    public void trace(String step) {
        android.util.Log.d("CartFragment", step);
    }

    /** An item add that ended without a line: the cart takes changes again and the progress goes. */
    public void resetAddState() {
        cartOperation.inProgress = false;
        showProgress(false);
    }
}
