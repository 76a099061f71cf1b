package com.rennero.sellquick.commonclient.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovik.library.uicomponents.ActionDialog;
import com.dalnovik.library.uicomponents.MessageDisplay;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule;
import com.rennero.sellquick.R;
import com.rennero.sellquick.commonclient.adapters.CartAdapter;
import com.rennero.sellquick.commonclient.adapters.CartItemAdapter;
import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import functions.NoArgFunction;
import functions.ResultCallback;

/**
 * The checkout side of the cart screen: the cart's lines in a list, its total, and the actions on
 * them. Lines of a cart recalled from a saved order (reference id set) are changed only after the
 * user confirms. {@link CartFragment} is the fragment the sales screen shows.
 */
public abstract class CheckoutFragment extends Fragment {
    public static int TAG;
    public static int INIT_MARKER;

    public ShoppingCart cart = new ShoppingCart();
    public CartItemAdapter cartItemAdapter = new CartItemAdapter();
    public CartAdapter cartAdapter = cartItemAdapter;
    public final CartHolder cartHolder = new CartHolder(this);
    public final CartSession cartSession = new CartSession();
    public MessageDisplay messagesUtil;
    public MessageDisplay messageDisplay;
    /** The cart list, under the names the callbacks use. */
    public RecyclerView recyclerView;
    public RecyclerView cartListView;
    public View listContainer;
    public TextView totalView;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messagesUtil = new MessageDisplay(requireContext());
        messageDisplay = messagesUtil;
        recyclerView = view.findViewById(R.id.cart_list);
        cartListView = recyclerView;
        listContainer = recyclerView;
        totalView = view.findViewById(R.id.cart_total);
        progressBar = view.findViewById(R.id.cart_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(cartAdapter);
        refreshCartView();
    }

    /** The cart, under the name the cart-row code reads. */
    public ShoppingCart getShoppingCart() {
        return cart;
    }

    public boolean isReady() {
        return isAdded() && getView() != null;
    }

    /** Changing a recalled cart's saved lines needs the user's confirmation. */
    public boolean needsConfirmation() {
        return cart.getReferenceId() != 0;
    }

    public void confirmAction(Boolean cancelable, NoArgFunction onConfirmed) {
        ActionDialog dialog = new ActionDialog(requireContext(), getString(R.string.cart_confirm_remove), getString(R.string.cart_yes),
                getString(R.string.cart_no), d -> onConfirmed.invoke());
        dialog.dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void confirmAction(int position, Runnable onConfirmed) {
        new ActionDialog(requireContext(), getString(R.string.cart_confirm_remove), getString(R.string.cart_yes),
                getString(R.string.cart_no), d -> onConfirmed.run()).show();
    }

    public void invokeCallback(ResultCallback callback) {
        callback.invoke(cart);
    }

    /** The row action at [position]: removing its line. */
    public void performAction(int position, boolean animate) {
        removeItemAt(position, animate);
    }

    public void removeItemAt(int position, boolean animate) {
        if (position < 0 || position >= cart.getLineItems().size()) {
            return;
        }
        cart.removeLineItem(position);
        cartAdapter.items.remove(position);
        if (animate) {
            cartAdapter.notifyItemRemoved(cartAdapter.toAdapterPosition(position));
        } else {
            cartAdapter.notifyDataSetChanged();
        }
        updateSummary();
    }

    public void updateLineItem(int position, ShoppingCartLineItem lineItem) {
        cart.getLineItems().set(position, lineItem);
        cartAdapter.updateItem(position, lineItem);
        updateSummary();
    }

    public void highlightPosition(int position) {
        cartItemAdapter.targetPosition = position;
        cartAdapter.notifyItemChanged(cartAdapter.toAdapterPosition(position));
    }

    /** Re-reads the cart's lines into the list. */
    public void reloadCart() {
        cartAdapter.setItems(cart.getLineItems());
    }

    public void refreshCartView() {
        reloadCart();
        updateSummary();
    }

    /** After lines were added: redraws and shows the last line. */
    public void onCartUpdated() {
        refreshCartView();
        if (recyclerView != null && !cartAdapter.items.isEmpty()) {
            recyclerView.scrollToPosition(cartAdapter.toAdapterPosition(cartAdapter.items.size() - 1));
        }
    }

    /** A held cart put back: its lines are read again and the list starts at the top. */
    public void restoreCart() {
        refreshCartView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void updateSummary() {
        if (totalView != null) {
            totalView.setText(getString(R.string.cart_total, cart.getTotal()));
        }
    }

    /** Lets the user change the lines, or not (while the cart is being reloaded). */
    public void updateCartState(boolean editable) {
        if (recyclerView != null) {
            recyclerView.setEnabled(editable);
        }
    }

    public LogModule getLogModule() {
        return LogModule.CART;
    }

    /** The remove button of a row. */
    public void removeLine(int position) {
        new ConditionalDisplayAction(this, position).invoke();
    }

    /** Empties the cart, asking first when it was recalled. */
    public void clearCart() {
        new DeferredFragmentAction(this, c -> {
            ((ShoppingCart) c).reset();
            refreshCartView();
            return null;
        }, 0).invoke();
    }

    /** Brings a line into view (highlighting it when already visible) and redraws it. */
    public void scrollToLine(ShoppingCartLineItem lineItem) {
        recyclerView.post(new ScrollToCartItemTask(this, cart.getLineItems().indexOf(lineItem), lineItem, 1));
    }

    public void refreshRow(int index) {
        recyclerView.post(new FragmentCallRunnable(cartHolder.itemListController, index, 0));
    }

    /** A cart recalled from a held order: its lines are shown once the list is ready (UI code 5). */
    public void recallCart(ShoppingCart recalled) {
        cart = recalled;
        recyclerView.post(new FragmentUiRunnable(this, 5));
    }
}
