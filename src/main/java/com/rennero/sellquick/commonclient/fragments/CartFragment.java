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
    public CartHost.Binding cartHost;
    /** Set while a cart change (e.g. a quantity being reserved) runs; a second one waits its turn. */
    public final OperationState cartOperation = new OperationState();
    public CartItemQuantityHandler quantityHandler;

    /** Whether a cart step is in progress. */
    public static final class OperationState {
        public volatile boolean inProgress;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CartHost) {
            cartHost = new CartHost.Binding(context, (CartHost) context);
        } else {
            CartHost.ScreenState own = new CartHost.ScreenState();
            cartHost = new CartHost.Binding(context, () -> own);
        }
        configProvider = appContext(context).salesContext();
        AppContext appContext = AppContext.instance(context);
        this.appContext = appContext;
        appContext.navigation().setCartFragment(this);
        quantityHandler = new CartItemQuantityHandler(appContext);
        // The screen's cart controller (the cart engine's steps read it as cartController): one object.
        salesCartController = cartController;
    }

    @Override
    public void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cartRecyclerView = recyclerView;
        cartAdapter.onRowClick = this::openLineActions;
        cartAdapter.onRowLongClick = this::removeLine;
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

    /** A line changed: its tax is priced again, its row and the totals are redrawn, and the cart step ends. */
    public void onLineItemUpdated(ShoppingCartLineItem lineItem) {
        lineItem.priceTax();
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
        reservationGuard.inProgress = false;
        addingItem = Boolean.FALSE;
        showProgress(false);
    }

    // The sales screen's side of the cart: its mode, return state, held and saved carts, the
    // customer and salesman picked for it, and the table-service step waiting for payment.
    public String returnTitle = "";
    public final java.util.List<com.dalnovik.library.ui.customAppBar.AppBarAction> actionButtonsForReturn = new java.util.ArrayList<>();
    public com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel salesman;
    public boolean showCustomerSelection;
    public boolean checkoutFlag;
    public final TableServiceState tableServiceState = new TableServiceState();
    public final CustomerCallbacks customerCallbacks = new CustomerCallbacks();
    public final DeliveryViewModel deliveryViewModel = new DeliveryViewModel();
    public final CartState cartState = new CartState();
    public final CartComponents cartComponents = new CartComponents();
    public final CartViewModel cartViewModel = new CartViewModel();

    {
        // The cart's customer is picked on the customer search screen (its result 5002 puts the customer on the cart).
        customerCallbacks.onSelectCustomer = () -> {
            this.customerSearchLauncher.launch(getActivity(), getSourceTag(), false, customerViewModel, salesman, com.rennero.sellquick.commonclient.AppState.isOfflineMode(), false,
                    cartComponents.getSettings().isReturnEnabled(), cartComponents.getCartId(), false, cartViewModel.getPosCartId());
            return kotlin.Unit.INSTANCE;
        };
    }

    // ---- Results of the cart's screens (MultiCallback tag 11): item actions, bill discount, reference
    // bill, delivery details; they come back to itemActionsResult.
    public static final int FLAGS = 0;
    public AppContext appContext;
    public com.rennero.sellquick.commondomain.models.Order order = new com.rennero.sellquick.commondomain.models.Order(0, null);
    /** The second display's cart, when one is attached. */
    public Object secondaryScreen;

    {
        cartViewModel.cartSource = () -> cart;
    }

    public void assignSalesman(com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel salesman, com.rennero.sellquick.domain.cart.ProductSKU sku) {
        if (salesman != null && sku != null) {
            sku.setSalesman(salesman);
        }
    }

    /** Prices [sku] on price level [priceLevelId]. */
    public void applyPriceLevel(com.rennero.sellquick.domain.cart.ProductSKU sku, long priceLevelId) {
        sku.setPriceLevel(priceLevelId, sku.priceLevelPrice());
        applyPriceLevel(sku);
    }

    /** The line of [sku] is shown again with the totals; then [onDone]. */
    public void recalculateItem(com.rennero.sellquick.domain.cart.ProductSKU sku, com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail,
            Boolean calculateOffer, functions.NoArgFunction onDone) {
        for (ShoppingCartLineItem line : cart.getLineItems()) {
            if (line.getProductSku() == sku) {
                refreshLineItem(line, true);
            }
        }
        onDone.invoke();
    }

    public void setBillDiscountPercent(double percent) {
        cart.setDiscountPercentValue(percent);
    }

    public void setBillDiscountAmount(double amount) {
        cart.setOrderDiscount(amount);
    }

    public void applyResultData(android.content.Intent intent) {
        cartViewModel.resultData = intent.getExtras();
    }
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

    /** Whether the cart takes changes (locked while it is paid; read-only on the sales screen's say), and the kind of document its lines go on. */
    public final class CartState {
        public boolean locked;
        public boolean readOnly;

        /** A locked cart (e.g. sent to the kitchen) takes no quantity changes. */
        public boolean isLocked() {
            return locked;
        }

        public boolean isReadOnly() {
            return readOnly;
        }

        public Object getCartContext() {
            return cart.getCartContext();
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
        // The cart's screens' results (MultiCallback tag 11) go to the cart this reads.
        public java.util.function.Supplier<com.rennero.sellquick.domain.cart.ShoppingCart> cartSource;
        public String referenceBillNo;
        public double referenceBillAmount;
        public String referenceBillDate;
        /** The delivery type picked on the delivery details screen (-1: none). */
        public long deliveryType = -1;
        /** The extras of the last screen that returned generic result data. */
        public android.os.Bundle resultData;

        public ShoppingCartLineItem getLineItem(int index) {
            return cartSource.get().getLineItems().get(index);
        }

        public void setDiscountMode(String discountMode) {
            cartSource.get().setDiscountMode(discountMode);
        }

        /** Whether the lines' prices include tax. */
        public boolean isTaxInclusive() {
            return cartSource.get().isTaxInclusive();
        }

        /** The lines' totals, before the bill discount. */
        public double getSubTotal() {
            return cartSource.get().getBillAmount();
        }

        public double getTaxTotal() {
            return cartSource.get().getTotalTax();
        }

        /** What a bill discount does not apply to. */
        public double getExcludedAmount() {
            return cartSource.get().getExcludedAmount();
        }

        public void setReferenceBill(String billNo, double billAmount, String billDate) {
            referenceBillNo = billNo;
            referenceBillAmount = billAmount;
            referenceBillDate = billDate;
        }

        public void setDeliveryType(long deliveryType, com.rennero.sellquick.commondomain.models.Order order) {
            this.deliveryType = deliveryType;
        }

        public String posCartId = "";
        public com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customer;
        public boolean billLoading;

        public void updateCustomer(com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customer, Object salesman, Object source, boolean refresh) {
            this.customer = customer;
        }

        public void setBillLoading(boolean billLoading) {
            this.billLoading = billLoading;
        }

        public String getPosCartId() { return posCartId; }

        // The kiosk's cart steps (KioskEffectCollector), on the fragment whose cart this is.
        public CartFragment owner;

        /** The cart's lines and held lines go; the caller redraws. */
        public void clearCart() {
            owner.clearCartItems(false, true);
        }

        public boolean isCartEmpty() {
            return owner.isCartEmpty();
        }

        /** Puts the cart on hold, labelled [label] when it has no note; [skipApproval]: no manager approval is asked. */
        public void holdCart(String label, boolean skipApproval) {
            String note = owner.cart.getTransactionNote();
            if (note == null || note.isEmpty()) {
                owner.cart.setTransactionNote(label);
            }
            if (skipApproval) {
                owner.holdTransaction();
            } else {
                owner.holdCart();
            }
        }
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
    @Override
    public void resetReturn() {
        super.resetReturn();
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

    /** Removes line [index] (its caller asked first where it had to). */
    public void removeLineItem(int index) {
        removeItemAt(index, false);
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
    // Adding an item: kit pick, then the stock mode's reservation (KitPickResultAction), then AddItemCallback.
    /** Set while an item's stock is being reserved; a second add waits unless parallel adds are on. */
    public final OperationState reservationGuard = new OperationState();
    public salescontext.SalesContext configProvider;
    public final OfflineReservationHelper offlineReservationHelper = new OfflineReservationHelper(this);
    public final DirectAddHelper directAddHelper = new DirectAddHelper();

    private static AppContext appContext(Context context) {
        return AppContext.instance(context);
    }


    /** Reserves on this device's stock: the SKU is handed on when the stock covers the quantity, else refused. */
    public static final class OfflineReservationHelper {
        private final CartFragment fragment;

        OfflineReservationHelper(CartFragment fragment) {
            this.fragment = fragment;
        }

        public void reserveOffline(com.rennero.sellquick.domain.cart.ProductSKU sku, double quantity, com.rennero.library.utils.androidgftutils.ResultListener listener,
                                   com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, Object reservation, android.app.Activity activity) {
            fragment.configProvider.stockValidator().validate(com.rennero.sellquick.sales.stockvalidator.ProductValidations.ValidationResult.OFFLINE, sku, quantity,
                    new com.rennero.library.utils.androidgftutils.GftUtilsCompanion() {
                        @Override
                        public void onSuccess(Object allowed) {
                            if (Boolean.TRUE.equals(allowed)) {
                                listener.onSuccess(sku);
                            } else {
                                listener.onFailure(new IllegalStateException("Insufficient stock"));
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            listener.onFailure(error);
                        }
                    }, activity, fragment.cart);
        }
    }

    /** Adds without reserving stock. */
    public static final class DirectAddHelper {
        public void addWithoutReservation(double quantity, Object reservation, android.app.Activity activity, com.rennero.library.utils.androidgftutils.ResultListener listener,
                                          com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, com.rennero.sellquick.domain.cart.ProductSKU sku) {
            listener.onSuccess(sku);
        }
    }



    public android.util.Pair<Boolean, Integer> locateItem(com.rennero.sellquick.domain.cart.ProductSKU sku) {
        return validateCartLine(sku);
    }

    /** The quantity to reserve: a weighed quantity from the barcode, or the SKU's own (for an existing line, its merged total). */
    public double computeQuantity(com.rennero.sellquick.domain.cart.ProductSKU sku, com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, boolean existingLine) {
        if (!existingLine && searchDetail != null && searchDetail.getWeighable().getWeight() != null) {
            return searchDetail.getWeighable().getWeight();
        }
        return sku.getQuantity();
    }

    /** Whether the quantity is already in base units (no other unit picked). */
    public boolean usesBaseUnit(com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, com.rennero.sellquick.domain.cart.ProductSKU sku) {
        return sku.getSelectedUnit() == null;
    }

    /** The item may not be sold now (stock mode BLOCK). */
    public static void showStockBlockedDialog(android.app.Activity activity) {
        new androidx.appcompat.app.AlertDialog.Builder(activity).setMessage(R.string.cart_stock_blocked)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Adds [sku] to the cart at [position]. A kit whose items can't make the quantity asks first;
     * the rest goes through the kit pick (nothing to pick for other items) and the reservation.
     */
    public void addProduct(com.rennero.sellquick.domain.cart.ProductSKU sku, com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, Boolean calculateOffer,
                           int position, functions.NoArgFunction callback) {
        Runnable done = () -> {
            reservationGuard.inProgress = false;
            if (callback != null) {
                callback.invoke();
            }
        };
        addingItem = Boolean.TRUE;
        if (sku.isKit() && androidx.media3.effect.b0_2.K(sku)) {
            new CustomDialog(requireContext(), getString(R.string.kit_items_unavailable_confirm), getString(R.string.cart_yes),
                    dialog -> new KitUnavailableConfirmAction(position, this, searchDetail, sku, calculateOffer, done).invoke(),
                    getString(R.string.cart_no), dialog -> {
                        resetAddState();
                        done.run();
                    }).show();
            return;
        }
        addKitItem(sku, searchDetail, calculateOffer, position, done);
    }

    /** Picks the kit's items (out of stock when none of them has any) and goes on to the reservation. */
    public void addKitItem(com.rennero.sellquick.domain.cart.ProductSKU sku, com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, Boolean calculateOffer,
                           int position, Runnable onComplete) {
        com.rennero.sellquick.kit.domain.model.KitBatchPickResult result = com.rennero.sellquick.kit.domain.model.KitBatchPickResult.PICKED;
        if (sku.isKit() && !sku.getKitItems().isEmpty()) {
            result = com.rennero.sellquick.kit.domain.model.KitBatchPickResult.OUT_OF_STOCK;
            for (com.rennero.sellquick.domain.cart.ProductSKU item : sku.getKitItems()) {
                if (item.getStock() > 0) {
                    result = com.rennero.sellquick.kit.domain.model.KitBatchPickResult.PICKED;
                }
            }
        }
        KitPickResultAction pick = new KitPickResultAction(position, this, searchDetail, sku, calculateOffer, onComplete);
        if (result == com.rennero.sellquick.kit.domain.model.KitBatchPickResult.PICKED && androidx.media3.effect.b0_2.K(sku)) {
            // Some items are short of the kit's quantity: the SKU is marked and they are shown, then the add goes on.
            java.util.List<String> shortages = new java.util.ArrayList<>();
            for (com.rennero.sellquick.domain.cart.ProductSKU item : sku.getKitItems()) {
                if (item.getStock() < item.getQuantity() * sku.getQuantity()) {
                    shortages.add(item.getName());
                }
            }
            new DaoContinuationInvoker(1, this, (Runnable) () -> pick.invoke(com.rennero.sellquick.kit.domain.model.KitBatchPickResult.PICKED), sku).invoke(shortages);
            return;
        }
        pick.invoke(result);
    }

    // Cart follow-ups (CartCallback): loading, validation, declined checks; a line's product added again (AddToCartAction).
    /** Set while checkout is under way. */
    public boolean checkoutInProgress;
    /** Raised while a line is added again: cart listeners are not told of each step. */
    public boolean suppressUpdates;

    /** Tells the cart's listeners that it changed; [redraw] shows it again. */
    public void notifyCartChanged(boolean redraw) {
        if (suppressUpdates) {
            return;
        }
        cartSession.getState().cartUpdates.notifyChanged();
        if (redraw) {
            refreshCartView();
        }
    }

    /** While loading, the progress shows and the lines take no changes. */
    public void setLoading(boolean loading) {
        showProgress(loading);
        updateCartState(!loading);
    }

    /** The validated cart goes on to checkout: the pane shows the tender side. */
    public void proceedAfterValidation() {
        checkoutInProgress = true;
        cartView.setCheckoutMode(true);
    }

    /** The check before checkout failed: the cart stays as it is. */
    public void onCheckoutDeclined() {
        cartView.setCheckoutMode(false);
        messageHelper.showError(getString(R.string.cart_checkout_declined));
    }

    public void onActionDeclined() {
        messageHelper.showError(getString(R.string.cart_action_declined));
    }

    /** Redraws a line's row, its tax priced again; [withTotals] the totals too. */
    public void refreshLineItem(ShoppingCartLineItem lineItem, boolean withTotals) {
        lineItem.priceTax();
        cartHolder.refreshItem(lineItem);
        if (withTotals) {
            updateSummary();
        }
    }

    /** Adds the product of the line at [position] once more (asking first on a recalled cart). */
    public void repeatLine(int position) {
        AddToCartAction action = new AddToCartAction(position, this, cart.getLineItems().get(position));
        if (needsConfirmation()) {
            confirmAction(Boolean.TRUE, action);
        } else {
            action.invoke();
        }
    }

    // Checkout's online/offline confirmation (ValidationDialogListener).
    /** A sale may be kept on this device while offline (sent when back online). */
    public boolean offlineCheckoutEnabled = true;

    /** Checkout asks first: with or without a customer, online or offline (see ValidationDialogListener). */
    @Override
    public void proceedCheckout() {
        showConfirmDialog(getString(R.string.checkout_confirm), customerViewModel != null, offlineCheckoutEnabled);
    }

    /** A checkout question; its yes goes to ValidationDialogListener (kind 1 once [hasInput], a customer or an answer, is given). */
    public void showConfirmDialog(String message, boolean hasInput, boolean isEnabled) {
        boolean online = new com.rennero.sellquick.commonclient.NetworkInfo(requireContext()).isConnected();
        new com.dalnovik.library.uicomponents.ActionDialog(requireContext(), message, getString(R.string.cart_yes), getString(R.string.cart_no),
                new ValidationDialogListener(this, hasInput, online, isEnabled, hasInput ? 1 : 0)).show();
    }

    /**
     * The tender side opens for the cart and takes its sale (the tender module is not in this build): the sale is made
     * at once, numbered with the register's prefixes, sent (kept as pending offline, for the next sync); the screen
     * hosting the cart is told of the completed sale ({@link com.rennero.sellquick.tender.TenderCompleteListener}).
     */
    public void proceedToCheckout() {
        cart.checkoutStarted = true;
        cartView.setCheckoutMode(true);
        com.rennero.library.utils.androidgftutils.database.KeyValueStore store = com.rennero.sellquick.commonclient.CartHolder.getDomainContext().getKeyValueStore();
        checkoutSale(new com.rennero.sellquick.domain.events.CheckoutEvent(store.getString("invoicePrefix"), store.getString("orderPrefix"), cart.getShoppingCartUUID()),
                new com.rennero.library.utils.androidgftutils.GftUtilsCompanion() {
                    @Override
                    public void onSuccess(Object keys) {
                        if (getActivity() instanceof com.rennero.sellquick.tender.TenderCompleteListener) {
                            ((com.rennero.sellquick.tender.TenderCompleteListener) getActivity()).handleSaleComplete((java.util.HashMap<String, Object>) keys);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        messageHelper.showError(error.getMessage());
                    }
                });
    }

    /** Checkout with the sale made at once ({@link #proceedToCheckout}), marked by checkoutFlag. */
    public void completeCheckout() {
        checkoutFlag = true;
        proceedToCheckout();
    }

    // Holding the cart as a back-office order, and ending a sale.
    public com.rennero.sellquick.sale_room_migration.domain.model.Sale completedSale;
    public Boolean saleAccess;

    /**
     * The back office made [order] of the held cart: the printers are synced, the order handled, the
     * customer and delivery address saved, and [callback] gets the order's keys
     * (HeldCartCallback → ChainedCallback).
     */
    public void onHeldCartOrder(com.rennero.sellquick.commondomain.models.Order order, com.rennero.sellquick.domain.events.UpdateCartEvent event,
            com.rennero.sellquick.domain.cart.CartSummary summary, com.rennero.library.utils.androidgftutils.GftUtilsCompanion callback) {
        new HeldCartCallback(this, event, summary, callback).onSuccess(order);
    }

    /** Ends the sale: it is kept as the completed sale, and a new, empty cart takes the old one's place. */
    public static void completeSale(CartFragment fragment, com.rennero.sellquick.sale_room_migration.domain.model.Sale sale, Boolean printed) {
        fragment.completedSale = sale;
        fragment.useCart(new com.rennero.sellquick.domain.cart.ShoppingCart());
        fragment.refreshCartView();
    }

    /** The POS access check for completing [sale]: with access the sale completes; without it (or no answer) it waits. */
    public void onAccessChecked(com.rennero.sellquick.sale_room_migration.domain.model.Sale sale, Boolean hasAccess) {
        saleAccess = hasAccess;
        if (Boolean.TRUE.equals(hasAccess)) {
            completeSale(this, sale, Boolean.FALSE);
        }
    }

    // A line's item-actions screen from its row; on a saved (recalled) order the user agrees first (PageLoadListener).
    /** The row at [position] was tapped: its item's actions open, after a question when the cart is a saved order. */
    public void openLineActions(int position) {
        long itemId = cart.getLineItems().get(position).getProductId();
        if (needsConfirmation()) {
            new com.dalnovik.library.uicomponents.ActionDialog(requireContext(), getString(R.string.cart_confirm_edit), getString(R.string.cart_yes),
                    getString(R.string.cart_no), new PageLoadListener(this, itemId)).show();
        } else {
            handleConfirm(itemId);
        }
    }

    /** Opens the item-actions screen on the cart's line of item [itemId]. */
    public void handleConfirm(long itemId) {
        java.util.List<ShoppingCartLineItem> lines = cart.getLineItems();
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getProductId() == itemId) {
                activityLauncher.launch(createUpdateAction(i, lines.get(i)));
                return;
            }
        }
    }

    // The self-checkout kiosk's side of the cart (KioskEffectCollector): lines by unique id, approvals,
    // scans, the summary, and the pickers behind the kiosk's tags and "more options".
    {
        cartViewModel.owner = this;
        cartSession.entityClientUid = () -> cart.getShoppingCartUUID();
    }

    public com.rennero.sellquick.commonclient.adapters.CartAdapter lineItemAdapter = cartAdapter;
    public final ApprovalConfig approvalConfig = new ApprovalConfig();
    public final Toaster toaster = new Toaster();
    public final Selector customerSelector = new Selector(() -> new FragmentActionHandler(this, 12).invoke());
    public final Selector priceLevelSelector = new Selector(() -> new FragmentActionHandler(this, 5).invoke());
    public final Selector discountSelector = new Selector(() -> new FragmentActionHandler(this, 8).invoke());
    public final Selector deliveryAddressSelector = new Selector(() -> new FragmentActionHandler(this, 17).invoke());
    public final Selector salesPersonSelector = new Selector(this::pickSalesPerson);

    /** Opens one of the cart's pickers. */
    public static final class Selector {
        private final Runnable opener;

        Selector(Runnable opener) {
            this.opener = opener;
        }

        public void open() {
            opener.run();
        }
    }

    /** Whether line changes may go to a manager for approval (setting CHECKOUT_APPROVAL). */
    public final class ApprovalConfig {
        public ApprovalConfig getSettings() {
            return this;
        }

        public boolean isEnabled() {
            return featureFlags != null && featureFlags.getSwitch("CHECKOUT_APPROVAL").switchValue();
        }
    }

    public final class Toaster {
        public void showError(String message) {
            android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    public String getCartMode() {
        return transactionMode();
    }

    /** The position of the line with [uniqueId], or -1. */
    public int indexOfLineItem(String uniqueId) {
        for (int i = 0; i < lineItems.size(); i++) {
            if (uniqueId.equals(lineItems.get(i).getUniqueId())) {
                return i;
            }
        }
        return -1;
    }

    /** A manager's answer: granted, [onApproved] goes on with the step. */
    public void applyApproval(Boolean approved, functions.NoArgFunction onApproved) {
        if (Boolean.TRUE.equals(approved)) {
            onApproved.invoke();
        }
    }

    /** Redraws the cart (only its totals when [totalsOnly]), as an exchange or not. */
    public void refreshCart(boolean exchangeMode, boolean totalsOnly) {
        cartSession.setExchangeMode(exchangeMode);
        refreshTotals(!totalsOnly);
    }

    /** A scanned code goes to the screen's scan handling (the product goes into the cart). */
    public void processBarcode(String code) {
        if (getActivity() instanceof com.rennero.sellquick.product_collection.ProductCollectionHost) {
            ((com.rennero.sellquick.product_collection.ProductCollectionHost) getActivity()).onBarcodeScanned(code);
        }
    }

    /** The cart pane shows its lines ([checkoutMode] false) or the tender side, redrawn. */
    public void updateCartView(boolean checkoutMode) {
        cartView.setCheckoutMode(checkoutMode);
        refreshCartView();
    }

    /** The cart pane shows the bill's summary. */
    public void showSummary() {
        cartView.setCheckoutMode(true);
        updateSummary();
    }

    public void clearSalesPerson() {
        salesman = null;
        refreshSalesman();
    }

    public void clearDeliveryAddress() {
        cart.setDeliveryAddress(null);
        refreshCartView();
    }

    public void clearPriceLevel() {
        resetPriceLevel();
    }

    /** Lists the stored salesmen; the one picked becomes the cart's. */
    public void pickSalesPerson() {
        com.rennero.sellquick.salesman.data.repository.SalesmanRepositoryImpl repository =
                com.rennero.sellquick.commonclient.CartHolder.getDomainContext().salesmanRepository();
        com.rennero.library.utils.androidgftutils.AsyncUtils.execute(
                continuation -> com.rennero.sellquick.salesman.data.repository.SalesmanRepositoryImplGetAllKt.getAll(repository, (kotlin.coroutines.Continuation) continuation),
                new com.rennero.library.utils.androidgftutils.AsyncResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        java.util.List<com.rennero.sellquick.salesman.domain.model.Salesman> all = (java.util.List) result;
                        String[] names = new String[all.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = all.get(i).getRepName();
                        }
                        new android.app.AlertDialog.Builder(requireContext()).setItems(names, (dialog, which) -> {
                            salesman = new com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel(all.get(which).getUserId(), names[which]);
                            refreshSalesman();
                        }).show();
                    }

                    @Override
                    public void onError(Throwable error) {
                        toaster.showError(String.valueOf(error.getMessage()));
                    }
                }, this, null, 0);
    }
}
