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

    // The sales screen's side of the cart: its mode, return state, held and saved carts, the
    // customer and salesman picked for it, and the table-service step waiting for payment.
    public String returnTitle = "";
    public final java.util.List<com.dalnovik.library.ui.customAppBar.AppBarAction> actionButtonsForReturn = new java.util.ArrayList<>();
    public com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel salesman;
    public com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customerViewModel;
    public boolean showCustomerSelection;
    public boolean checkoutFlag;
    public final TableServiceState tableServiceState = new TableServiceState();
    public final CustomerCallbacks customerCallbacks = new CustomerCallbacks();
    public final DeliveryViewModel deliveryViewModel = new DeliveryViewModel();
    public final CartState cartState = new CartState();
    public final CartComponents cartComponents = new CartComponents();
    public final CartViewModel cartViewModel = new CartViewModel();
    public final CustomerSearchLauncher customerSearchLauncher = new CustomerSearchLauncher();
    public final ExitConfirmation exitConfirmation = new ExitConfirmation(this);
    public final CartView cartView = new CartView();

    /** The cart pane's view state: in checkout it shows the tender side. */
    public static final class CartView {
        public boolean checkoutMode;

        public void setCheckoutMode(boolean checkout) {
            checkoutMode = checkout;
        }
    }
    private String cartMode = "Invoice";
    private boolean cartClosed = true;
    private final java.util.List<ShoppingCartLineItem> heldItems = new java.util.ArrayList<>();

    /** The step a table-service checkout left for after payment (e.g. "print_invoice"). */
    public static final class TableServiceState {
        public Object pendingAction;
    }

    public static final class CustomerCallbacks {
        public kotlin.jvm.functions.Function0<kotlin.Unit> onSelectCustomer = () -> kotlin.Unit.INSTANCE;
    }

    public static final class DeliveryViewModel {
        public long selectedDeliveryTypeId;

        public long selectedDeliveryTypeId() {
            return selectedDeliveryTypeId;
        }
    }

    public static final class CartState {
        public boolean readOnly;
        /** A locked cart (e.g. sent to the kitchen) takes no quantity changes. */
        public boolean isLocked;

        public boolean isReadOnly() {
            return readOnly;
        }
    }

    /** The bill search's result hook, the cart settings and observers, and the cart's id. */
    public static final class CartComponents {
        public static final class BillSearch {
            public kotlin.jvm.functions.Function1<? super com.rennero.sellquick.domain.repository.SearchFilterRepository.SearchData, kotlin.Unit> onBillSelected;
        }

        public static final class Settings {
            public boolean returnEnabled = true;

            public boolean isReturnEnabled() {
                return returnEnabled;
            }
        }

        public static final class Observers {
            public Object cartObserver;
        }

        private final BillSearch billSearch = new BillSearch();
        private final Settings settings = new Settings();
        private final Observers observers = new Observers();
        public String cartId = "";

        public BillSearch getBillSearch() { return billSearch; }
        public Settings getSettings() { return settings; }
        public Observers getObservers() { return observers; }
        public String getCartId() { return cartId; }
    }

    public static final class CartViewModel {
        public String posCartId = "";

        public String getPosCartId() { return posCartId; }
    }

    /** Opens the customer search screen for a bill search (result 5002 comes back to the screen). */
    public static final class CustomerSearchLauncher {
        public android.content.Intent lastIntent;

        public void launch(android.app.Activity activity, String callerTag, boolean createNew,
                           com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customer,
                           com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel salesman,
                           boolean offline, boolean kiosk, boolean returnEnabled, String cartId,
                           boolean loyalty, String posCartId) {
            android.content.Intent intent = new android.content.Intent("com.rennero.sellquick.CUSTOMER_SEARCH")
                    .putExtra("callerTag", callerTag).putExtra("isOfflineMode", offline)
                    .putExtra("isReturnEnabled", returnEnabled).putExtra("cartId", cartId)
                    .putExtra("posCartId", posCartId).putExtra("customerViewModel", customer)
                    .putExtra("salesmanViewModel", salesman);
            lastIntent = intent;
            if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, 5002);
            }
        }
    }

    /** Asks before leaving a pending order. */
    public static final class ExitConfirmation {
        private final CartFragment fragment;

        ExitConfirmation(CartFragment fragment) {
            this.fragment = fragment;
        }

        public void show(kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm, kotlin.jvm.functions.Function0<kotlin.Unit> onDecline) {
            new android.app.AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.exit_pending_order_message)
                    .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm.invoke())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> onDecline.invoke())
                    .show();
        }
    }

    public String transactionMode() {
        return cartMode;
    }

    public void setCartMode(String mode) {
        cartMode = mode;
    }

    /** Back to a sale after a return: the return title and its bar actions go. */
    public void resetReturn() {
        cartMode = "Invoice";
        returnTitle = "";
        actionButtonsForReturn.clear();
    }

    public boolean hasItems() {
        return !cart.getLineItems().isEmpty();
    }

    public boolean hasHeldItems() {
        return !heldItems.isEmpty();
    }

    public boolean isCartEmpty() {
        return cart.getLineItems().isEmpty();
    }

    /** A cash session can be opened or closed only with an empty cart. */
    public boolean canOpenSession() {
        return isCartEmpty() && !hasHeldItems();
    }

    public void clearCart(boolean refresh) {
        clearCartItems(refresh, true);
    }

    public java.util.List<ShoppingCartLineItem> getLineItems() {
        return cart.getLineItems();
    }

    public void removeLineItem(int index) {
        removeLine(index);
    }

    /** Removes line [index] once the user confirms. */
    public void confirmItemRemoval(int index, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirmed) {
        confirmRemoval(index, onConfirmed::invoke);
    }

    public void clearCartItems(boolean refresh, boolean clearHeld) {
        cart.getLineItems().clear();
        if (clearHeld) heldItems.clear();
        if (refresh) refreshCartView();
    }

    public boolean isCartClosed() {
        return cartClosed;
    }

    public void closeCart() {
        cartClosed = true;
    }

    /** Opens (false) or keeps closed the cart pane; [showCheckout] opens it at checkout. */
    public void updateCartMode(boolean closed, boolean showCheckout) {
        cartClosed = closed;
    }

    public void updateCartState(boolean editable, boolean redraw) {
        cartState.readOnly = !editable;
        updateCartState(editable);
    }

    /** Keeps the open cart's lines (`saved_cart` in the key-value store) to restore them later. */
    public void saveCartState() {
        org.json.JSONArray lines = new org.json.JSONArray();
        for (ShoppingCartLineItem line : cart.getLineItems()) {
            try {
                lines.put(new org.json.JSONObject().put("productId", line.getProductId()).put("name", line.getName())
                        .put("quantity", line.getQuantity()).put("price", line.getPrice()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        AppContext.instance(requireContext()).getKeyValueStore().putString("saved_cart", lines.toString());
    }

    public void refreshSalesman() {
        refreshCartView();
    }
}
