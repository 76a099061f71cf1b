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
import com.rennero.sellquick.commonclient.modals.PriceLevelFragment;
import com.rennero.sellquick.domain.ConfigSettings;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.profile.ProfileUpdater;
import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import functions.NoArgFunction;
import functions.ResultCallback;

/**
 * The checkout side of the cart screen: the cart's lines in a list, its total, and the actions on
 * them. Lines of a cart recalled from a saved order (reference id set) are changed only after the
 * user confirms. {@link CartFragment} is the fragment the sales screen shows.
 */
public abstract class CheckoutFragment extends HiltBaseFragment {
    public static int TAG;
    public static int INIT_MARKER;

    /** The cart shown, under both names the code reads; {@link #useCart} sets both. */
    public ShoppingCart cart = new ShoppingCart();
    public ShoppingCart shoppingCart = cart;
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
    /** The organisation's settings (switches such as PRCELVL). */
    public ConfigSettings featureFlags;
    /** The level a new bill starts on (0: none). */
    public long defaultPriceLevelId;
    public MessageDisplay messageHelper;
    public final com.rennero.sellquick.commonclient.CartManager cartManager =
            new com.rennero.sellquick.commonclient.CartManager(null, new com.rennero.sellquick.domain.repository.ShoppingCartRepository());

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        cartManager.appContext = com.rennero.sellquick.commonclient.AppContext.instance(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        featureFlags = com.rennero.sellquick.commonclient.CartHolder.getDomainContext().getConfig();
        domainContext = com.rennero.sellquick.commonclient.CartHolder.getDomainContext();
        productRepository = domainContext.getProductRepository();
        priceLevelRepository = new com.rennero.sellquick.priceLevel.data.repository.PriceLevelRepositoryImpl(domainContext.getAppDatabase(), domainContext.getKeyValueStore());
        customerHolder = new com.rennero.sellquick.customer.CustomerHolder(domainContext.customerRepository());
        kioskMode = ((com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistry) domainContext.getFeatureRegistry()).isEnabled(features.KioskFeature.class);
        messagesUtil = new MessageDisplay(requireContext());
        messageDisplay = messagesUtil;
        messageHelper = messagesUtil;
        recyclerView = view.findViewById(R.id.cart_list);
        cartListView = recyclerView;
        listContainer = recyclerView;
        totalView = view.findViewById(R.id.cart_total);
        progressBar = view.findViewById(R.id.cart_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(cartAdapter);
        view.findViewById(R.id.cart_discount_split_up).setOnClickListener(new SplitUpClickListener(this));
        cart.setChangeListener(this::refreshCartView);
        cartSession.getState().refreshSignal.listen(this::refreshCartView);
        refreshCartView();
        setUpActions(view);
    }

    public void useCart(ShoppingCart cart) {
        this.cart = cart;
        this.shoppingCart = cart;
        this.cartLineItems = (ArrayList<ShoppingCartLineItem>) cart.getLineItems();
        this.lineItems = cartLineItems;
        cart.setChangeListener(this::refreshCartView);
        // Each cart is its own sale: its own customer and the address confirmed for it (none on a new cart).
        customerViewModel = cart.getCustomer();
        shippingAddressViewModel = shippingAddress(cart.getDeliveryAddress());
    }

    public boolean isReady() {
        return isAdded() && getView() != null;
    }

    /** Changing a recalled cart's saved lines needs the user's confirmation. */
    public boolean needsConfirmation() {
        return cart.getReferenceId() != 0;
    }

    public void confirmAction(Boolean cancelable, NoArgFunction onConfirmed) {
        com.dalnovik.library.uicomponents.AlertDialogBuilder builder = new com.dalnovik.library.uicomponents.AlertDialogBuilder(requireContext());
        builder.setHtmlMessage(getString(R.string.cart_confirm_change));
        builder.positiveButtonText = getString(R.string.cart_yes);
        builder.setNegBtnText(getString(R.string.cart_no));
        builder.cancelable = cancelable;
        builder.positiveListener = new ConfirmationDialogListener(onConfirmed, 2);
        builder.show();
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
        ShoppingCartLineItem removed = cart.removeLineItem(position);
        cartAdapter.items.remove(position);
        if (animate) {
            cartAdapter.notifyItemRemoved(cartAdapter.toAdapterPosition(position));
        } else {
            cartAdapter.notifyDataSetChanged();
        }
        updateSummary();
        if (cart.getLineItems().isEmpty() && "Return".equals(domainContext.transactionType())) {
            resetReturn(); // the last of a return's lines is gone: the cart is a sale's again
        }
        cartEngine.deleteItem(cart, removed, new CartActionFunction(2, this, removed), new RustEngineAction(4));
    }

    public void updateLineItem(int position, ShoppingCartLineItem lineItem) {
        cart.getLineItems().set(position, lineItem);
        cartAdapter.updateItem(position, lineItem);
        updateSummary();
        cartEngine.updateItem(cart, lineItem, new CartActionFunction(0, this, lineItem), new RustEngineAction(1));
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

    /** Back to a sale (the cart holds no return): the next checkout makes an invoice. */
    public void resetReturn() {
        domainContext.setTransactionType("Invoice");
    }

    /** Empties the cart, asking first when it was recalled. */
    public void clearCart() {
        new DeferredFragmentAction(this, c -> {
            ((ShoppingCart) c).reset();
            // No return's lines are left; the cart's mode stays (openBill sets it for what is opened next).
            domainContext.setTransactionType("Invoice");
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

    /** A cart recalled from a held order: its lines and totals are shown once the list is ready (UI code 5, the refresh signal). */
    public void recallCart(ShoppingCart recalled) {
        useCart(recalled);
        recyclerView.post(new FragmentUiRunnable(this, 5));
    }

    public String getStoreId() {
        return new ProfileUpdater(requireContext()).getProfileStore().getStoreProfile().getStoreId();
    }

    public LogModule getLogContext() {
        return LogModule.CART;
    }

    /** The bill price-level picker, after its checks, over the active price levels. */
    public void openBillPriceLevels() {
        List<Long> levels = new ArrayList<>();
        try (Cursor cursor = database().query("SELECT id FROM PriceLevel WHERE status = 'active'")) {
            while (cursor.moveToNext()) {
                levels.add(cursor.getLong(0));
            }
        }
        new PriceLevelSelectionCallback(this, getString(R.string.price_level_label)).onSuccess(levels);
    }

    /**
     * Puts the bill on a price level. All items: every line takes the level's price (the item
     * price marked up or down by the level's percentage); new items: lines added from now on.
     */
    public void applyPriceLevel(long priceLevelId, String reason, PriceLevelFragment.PriceListModificationType modificationType) {
        cart.setPriceLevelId(priceLevelId);
        if (modificationType == PriceLevelFragment.PriceListModificationType.ALL_ITEMS) {
            double percent = levelPercent(priceLevelId);
            for (ShoppingCartLineItem line : cart.getLineItems()) {
                ProductSKU sku = line.getProductSku();
                double price = itemPrice(sku) * (1 + percent / 100);
                sku.setPriceLevel(priceLevelId, price);
                sku.setPrice(price);
                sku.setPriceSource("pricelist");
                line.priceTax();
            }
        }
        refreshCartView();
    }

    /** Takes the bill off its price level: lines on it go back to the item price (their tax priced again). */
    public void resetPriceLevel() {
        long level = cart.getPriceLevelId();
        cart.setPriceLevelId(0);
        for (ShoppingCartLineItem line : cart.getLineItems()) {
            ProductSKU sku = line.getProductSku();
            if (level != 0 && sku.getPriceLevelId() == level) {
                sku.setPriceLevel(0, 0);
                sku.setPrice(itemPrice(sku));
                sku.setPriceSource("item");
                line.priceTax();
            }
        }
        refreshCartView();
    }

    /** The level's change in percent: its detail's calculation value, negative for a markdown. */
    private double levelPercent(long priceLevelId) {
        try (Cursor cursor = database().query("SELECT type, calculationValue FROM PriceLevelDetail WHERE priceLevelId = ? LIMIT 1",
                new Object[]{priceLevelId})) {
            if (!cursor.moveToFirst()) {
                return 0;
            }
            return "markdown".equalsIgnoreCase(cursor.getString(0)) ? -cursor.getDouble(1) : cursor.getDouble(1);
        }
    }

    private static double itemPrice(ProductSKU sku) {
        return sku.getItemPrice();
    }

    private androidx.sqlite.db.SupportSQLiteDatabase database() {
        return com.rennero.sellquick.core.DalnovikAppDatabase.getInstance(requireContext()).getOpenHelper().getReadableDatabase();
    }

    /** The discount split-up screen of the cart. */
    public void openSplitUp() {
        new SplitUpClickListener(this).onClick(null);
    }

    /**
     * Puts the cart on hold. With the switch INVOICE_HOLD_CART on, a manager approves it first
     * ({@link HoldCartApprovalCallback}).
     */
    public void holdCart() {
        if (cart.isEmpty()) {
            return;
        }
        cartManager.setHoldMode(true);
        if (!featureFlags.getSwitch("INVOICE_HOLD_CART").switchValue()) {
            holdTransaction();
            return;
        }
        String cartId = cart.getShoppingCartUUID();
        requestApproval(cartId, "INVOICE_HOLD_CART", getString(R.string.approval_hold_reason),
                new HoldCartApprovalCallback((CartFragment) this, cartId, new HoldCartContinuation(this)));
    }

    /** The cart goes on hold and a new, empty one takes its place. */
    public void holdTransaction() {
        cartManager.shoppingCartRepository.holdCart(cart);
        cartManager.setHoldMode(false);
        useCart(new ShoppingCart());
        refreshCartView();
    }

    /**
     * Opens the manager's approval sheet for [type] on [entity]; [callback] gets the answer. A
     * request already waiting is not asked twice.
     */
    public void requestApproval(String entity, String type, String reason, com.rennero.sellquick.checkout_approval.helper.ApprovalCallback callback) {
        if (com.rennero.sellquick.checkout_approval.helper.ApprovalHelper.isPending(entity, type)) {
            return;
        }
        com.rennero.sellquick.checkout_approval.helper.ApprovalHelper.recordApprovalRequest(entity, type);
        com.rennero.sellquick.checkout_approval.domain.model.ApprovalInfo info = new com.rennero.sellquick.checkout_approval.domain.model.ApprovalInfo();
        info.setTagId(type);
        info.setApprovedAt(System.currentTimeMillis());
        com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload network = new com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload();
        network.setApprovalEntityId(entity);
        network.setEntityClientUid(cart.getShoppingCartUUID());
        network.setApprovals(java.util.Collections.singletonList(info));
        Bundle bundle = new Bundle();
        bundle.putParcelable("checkout-approval-ui-bundle", new com.rennero.sellquick.checkout_approval.domain.model.UiPayload(reason, new ArrayList<>()));
        bundle.putParcelable("checkout-approval-network-bundle", network);
        com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment sheet =
                new com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment();
        sheet.setArguments(bundle);
        sheet.approvalCallback = callback;
        sheet.show(getChildFragmentManager(), "CheckoutApprovalBottomSheetDialogFragment");
    }

    // Adding an item: the lines under the names the add steps use, the cart engine, the item's progress.
    public ArrayList<ShoppingCartLineItem> cartLineItems = (ArrayList<ShoppingCartLineItem>) cart.getLineItems();
    public ArrayList<ShoppingCartLineItem> lineItems = cartLineItems;
    public com.rennero.sellquick.domain.DomainContext domainContext;
    public Object productRepository;
    public final appstate.AppState appState = appstate.AppState.getInstance();
    /** Set by HiltBaseFragment's inject(), as the repositories and use cases below. */
    public com.rennero.sellquick.cart.engine.CartEngine cartEngine;
    /** Told by the cart engine when the cart changed: the list is shown again. */
    public final Runnable cartChangeListener = this::refreshCartView;
    public boolean kioskMode;
    public Boolean addingItem = Boolean.FALSE;
    public final CameraHolder cameraHolder = new CameraHolder();
    public final KioskEventChannel kioskEventChannel = new KioskEventChannel();
    /**
     * Opens a line's item-actions screen; a result with data goes to the cart (MultiCallback tag 11; screens that
     * change the cart themselves return none), and the cart is shown again when it closes.
     */
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> activityLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
                if (this instanceof CartFragment && result.getData() != null) new app.callbacks.MultiCallback(this, 11).onActivityResult(result);
                refreshCartView();
            });

    /** The camera scanner shown beside the cart, when there is one. */
    public static final class CameraHolder {
        private final State state = new State();

        public State getState() {
            return state;
        }

        public static final class State {
            public final FragmentHolder fragmentHolder = new FragmentHolder();
        }

        public static final class FragmentHolder {
            public com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment cameraFragment;

            public com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment getCameraFragment() {
                return cameraFragment;
            }
        }
    }

    /** The kiosk screen's events from the cart (e.g. a scanned item merged into a row), handed to its listener. */
    public static final class KioskEventChannel {
        public functions.ResultCallback listener;

        public void send(Object event) {
            if (listener != null) {
                listener.invoke(event);
            }
        }
    }

    /** Where [sku] goes: a new line (first true), or the index of the line of the same item and MRP (first false). */
    public android.util.Pair<Boolean, Integer> validateCartLine(ProductSKU sku) {
        for (int i = 0; i < cartLineItems.size(); i++) {
            ProductSKU line = cartLineItems.get(i).getProductSku();
            if (line.getProductId() == sku.getProductId() && java.util.Objects.equals(line.getSelectedMrp(), sku.getSelectedMrp())
                    && line.getSelectedUnit() == sku.getSelectedUnit()) {
                return new android.util.Pair<>(Boolean.FALSE, i);
            }
        }
        return new android.util.Pair<>(Boolean.TRUE, -1);
    }

    /** The item's batches in stock. */
    public List<String> getBatchList(long productId) {
        List<String> batches = new ArrayList<>();
        try (Cursor cursor = database().query("SELECT batchId FROM skuDetails WHERE itemId = ? AND stockQuantity > 0 AND batchId IS NOT NULL",
                new Object[]{productId})) {
            while (cursor.moveToNext()) {
                batches.add(cursor.getString(0));
            }
        }
        return batches;
    }

    /** A new line's row was inserted: the totals follow, and a kiosk keeps the row in view. */
    public void onLineInserted(ShoppingCartLineItem lineItem, boolean kiosk) {
        updateSummary();
        if (kiosk && recyclerView != null) {
            recyclerView.scrollToPosition(cartAdapter.toAdapterPosition(cartLineItems.indexOf(lineItem)));
        }
    }

    /** Redraws the list as it stands (a new row stays where it was inserted) and brings [position] into view. */
    public void refreshCartView(int position) {
        cartAdapter.notifyDataSetChanged();
        updateSummary();
        if (recyclerView != null && position >= 0 && position < cartAdapter.items.size()) {
            recyclerView.scrollToPosition(cartAdapter.toAdapterPosition(position));
        }
    }

    /** An existing line takes the merged quantity. */
    public void updateLineQuantity(double quantity, ShoppingCartLineItem lineItem) {
        lineItem.setQuantity(quantity);
    }

    /** A line the cart engine took again: its row is redrawn. */
    public void replaceLineItem(ShoppingCartLineItem lineItem, boolean kiosk) {
        int index = cartLineItems.indexOf(lineItem);
        if (index >= 0 && index < cartAdapter.items.size()) {
            cartAdapter.updateItem(index, lineItem);
        }
    }

    public void onItemAdded(ProductSKU productSku, ShoppingCartLineItem lineItem) {
        updateSummary();
    }

    public Object getEngineConfig() {
        return featureFlags;
    }

    public Object getEngineCallbacks() {
        return cartSession;
    }

    public void logStep(String step) {
        android.util.Log.d("CheckoutFragment", step);
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** The stock location the cart sells from. */
    public long getStockLocation() {
        return domainContext.getKeyValueStore().getLong("locationId");
    }

    /** Puts a SKU whose stock is settled (e.g. cut to the quantity in stock) into a new line, or adds its quantity to its existing line. */
    public void addOrUpdateSku(com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, ProductSKU sku) {
        android.util.Pair<Boolean, Integer> line = validateCartLine(sku);
        // AddItemCallback gives an existing line the quantity it is handed: the line's own and this one's.
        if (!line.first && cartLineItems.get(line.second).getProductSku() != sku) {
            sku.setQuantity(cartLineItems.get(line.second).getQuantity() + sku.getQuantity());
        }
        new AddItemCallback(this, searchDetail, Boolean.TRUE, cartLineItems.size(), sku, () -> { }, new java.util.concurrent.atomic.AtomicReference<>()).onSuccess(sku);
    }

    /** The item-actions screen for the line at [position]. */
    public android.content.Intent createUpdateAction(int position, ShoppingCartLineItem lineItem) {
        com.rennero.sellquick.domain.cart.ProductHolder holder = com.rennero.sellquick.domain.cart.ProductHolder.getInstance();
        holder.setProduct(lineItem.getProductSku());
        holder.setCurrentItem(lineItem);
        holder.setCurrentIndex(position);
        return new android.content.Intent(requireContext(), com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity.class);
    }

    /**
     * A restaurant menu item: its SKU rows and modifier options are loaded (ItemActionsLoader), then
     * its item-actions screen opens; the line it adds shows once the screen returns (refresh).
     */
    public void openRestaurantItem(ProductSKU item) {
        com.rennero.sellquick.product.domain.model.Product product =
                (com.rennero.sellquick.product.domain.model.Product) com.rennero.library.utils.androidgftutils.SyncRunner.await(new ItemActionsLoader(this, item, 0));
        if (product == null) {
            return;
        }
        java.util.ArrayList<String> options = new java.util.ArrayList<>();
        for (Object option : (java.util.List<?>) com.rennero.library.utils.androidgftutils.SyncRunner.await(new ItemActionsLoader(this, item, 1))) {
            options.add(((com.rennero.sellquick.modifiers.domain.model.ModifierOptions) option).getName());
        }
        com.rennero.sellquick.domain.cart.ProductHolder holder = com.rennero.sellquick.domain.cart.ProductHolder.getInstance();
        holder.reset();
        holder.setProduct(new ProductSKU(product, -1, domainContext, null));
        activityLauncher.launch(new android.content.Intent(requireContext(), com.rennero.sellquick.restaurant.itemactions.presentation.ui.RestaurantItemActionsActivity.class)
                .putStringArrayListExtra(com.rennero.sellquick.restaurant.itemactions.presentation.ui.RestaurantItemActionsActivity.EXTRA_MODIFIERS, options));
    }

    public final DiscountUseCase discountUseCase = new DiscountUseCase(this);

    /** Gives the line at [position] a discount of [percent] (LineItemDiscountFunction); [onApplied] runs when it is taken. */
    public boolean discountLine(int position, double percent, NoArgFunction onApplied) {
        return Boolean.TRUE.equals(com.rennero.library.utils.androidgftutils.SyncRunner.await(
                new LineItemDiscountFunction(this, percent, cartLineItems.get(position), onApplied)));
    }

    /** Line discounts: a percentage (or an amount) up to the item's largest discount. */
    public static final class DiscountUseCase {
        private final CheckoutFragment fragment;

        DiscountUseCase(CheckoutFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Gives [lineItem] a discount of [value], an amount when [isAmount], else a percentage; one
         * above the item's largest discount is refused (false). Taken: the line's tax is priced again, the line is redrawn and
         * [onApplied] runs (true).
         */
        public Object applyDiscount(double value, ShoppingCartLineItem lineItem, boolean isAmount, NoArgFunction onApplied, kotlin.coroutines.Continuation<?> continuation) {
            ProductSKU sku = lineItem.getProductSku();
            double gross = lineItem.getQuantity() * lineItem.getPrice();
            double percent = isAmount ? (gross == 0 ? 0 : value * 100 / gross) : value;
            if (value < 0 || percent > sku.maxDiscountPercent()) {
                return Boolean.FALSE;
            }
            sku.setDiscountType(isAmount ? "Amount" : "Percentage");
            sku.setDiscountValue(isAmount ? value : 0);
            sku.setDiscountPercent(isAmount ? 0 : value);
            lineItem.priceTax();
            fragment.replaceLineItem(lineItem, false);
            fragment.updateSummary();
            if (onApplied != null) {
                onApplied.invoke();
            }
            return Boolean.TRUE;
        }
    }

    // Line changes through the cart engine: CartActionFunction ends each one (RustEngineAction when the engine fails).
    public static int classInitMarker;
    public final com.rennero.sellquick.commonclient.SalesCartController cartController = new com.rennero.sellquick.commonclient.SalesCartController(this);
    public final android.os.Handler uiHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** The line picked in the list (its row highlighted), if any. */
    public ShoppingCartLineItem selectedItem;

    public void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void clearSelectedItem() {
        selectedItem = null;
        cartItemAdapter.targetPosition = -1;
    }

    /** The line's item-wise price level went to the cart engine; every line on that level takes its price again. */
    public void applyLinePriceLevel(ShoppingCartLineItem lineItem) {
        setProgressVisible(true);
        cartEngine.applyPriceList(cart, lineItem, new CartActionFunction(1, this, lineItem), new RustEngineAction(3));
    }

    /** Prices [sku] on its own price level: the item price marked up or down by the level's percentage. */
    public void applyPriceLevel(ProductSKU sku) {
        double price = itemPrice(sku) * (1 + levelPercent(sku.getPriceLevelId()) / 100);
        sku.setPriceLevel(sku.getPriceLevelId(), price);
        sku.setPrice(price);
        sku.setPriceSource("pricelist");
    }

    /** Shows the cart again ([reload]: its lines re-read), then runs [onDone] on the main thread. */
    public void refreshCart(Runnable onDone, boolean reload) {
        if (reload) {
            reloadCart();
        }
        updateSummary();
        setProgressVisible(false);
        uiHandler.post(onDone);
    }

    // The customer: details, delivery addresses (CustomerDeliveryFunction) and loyalty (LoyaltyLookupFunction → LoyaltyEnabledCallback).
    public final com.rennero.sellquick.commonclient.adapters.CustomerAdapter customerAdapter = new com.rennero.sellquick.commonclient.adapters.CustomerAdapter();
    public com.rennero.sellquick.customer.domain.use_cases.CustomerDetailsUseCase customerUseCase;
    public com.rennero.sellquick.tender.loyalty.domain.use_cases.LoyaltyBalanceUseCase loyaltyProgramUseCase;
    // The rest of what HiltBaseFragment's inject() hands the checkout.
    public com.rennero.sellquick.domain.repository.SessionRepository sessionStore;
    public statestore.StateStore stateListRepository;
    public orgdata.OrganizationDataSource organizationRepository;
    public com.rennero.sellquick.customer.domain.use_cases.CustomerListUseCase customerUseCaseTwo;
    public com.rennero.sellquick.tender.loyalty.domain.use_cases.LoyaltyRedeemUseCase loyaltyUseCaseTwo;
    public final Repositories repositories = new Repositories(this);

    /** The repositories the checkout's steps read. */
    public static final class Repositories {
        private final CheckoutFragment fragment;

        public Repositories(CheckoutFragment fragment) {
            this.fragment = fragment;
        }

        public deliveryaddress.DeliveryAddressProvider getDeliveryAddressRepository() {
            return (deliveryaddress.DeliveryAddressProvider) fragment.domainContext.getDeliveryAddressRepository();
        }

        public com.rennero.sellquick.domain.repository.CustomerRepository customerRepository() {
            return fragment.domainContext.customerRepository();
        }

        public Object deliveryAddressRepository() {
            return fragment.domainContext.getDeliveryAddressRepository();
        }
    }

    /** Whether the cart's customer gets loyalty: their programme's settings are read, then the customer rows say so. */
    public void refreshLoyalty() {
        if (customerViewModel == null) {
            customerAdapter.setLoyaltyEnabled(false);
            return;
        }
        com.rennero.library.utils.androidgftutils.CoroutineRunner.launchAsync(new LoyaltyLookupFunction(this, customerViewModel.loyaltyProgramId, 1),
                new LoyaltyEnabledCallback(this), this, null, 24);
    }

    /** The customer's details with loyalty and credit, fetched from the back end (CustomerFetchCallback). */
    public void fetchCustomerDetails() {
        com.rennero.library.utils.androidgftutils.CoroutineRunner.launchAsync(new CustomerDeliveryFunction(this, customerViewModel, 1),
                new CustomerFetchCallback(this), this, null, 24);
    }

    /** Told when the cart's customer (or what is known of them) changed. */
    public interface CustomerChangeListener {
        void onCustomerChanged(com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customer);
    }

    public CustomerChangeListener customerChangeListener = customer -> { };

    /** The customer rows: name, loyalty points and credit (none without a customer). */
    public List<String> buildCustomerItems() {
        List<String> items = new ArrayList<>();
        if (customerViewModel != null) {
            items.add(customerViewModel.getName());
            items.add("Loyalty: " + customerViewModel.loyaltyPoints);
            items.add("Credit: " + customerViewModel.availableCredits + " / " + customerViewModel.getCreditLimit());
        }
        return items;
    }

    public void updateCustomerViews() {
        customerAdapter.customerItems = buildCustomerItems();
        customerAdapter.notifyDataSetChanged();
    }

    /** What depends on the customer follows it (a delivery mode needs one). */
    public static void updateCustomerDependents(CheckoutFragment fragment) {
        fragment.refreshDeliveryState();
    }

    // The checkout's async steps (FragmentSuspendAction): the pending task, the cart loader, the sync,
    // the bill's price level, the customer and the cart controller of the screen.
    public com.rennero.sellquick.commonclient.SalesCartController salesCartController;
    public com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customerViewModel;
    public final PendingTask pendingTask = new PendingTask();
    public final CartLoader cartLoader = new CartLoader(this);
    public final SyncUseCase syncUseCase = new SyncUseCase();
    public Object priceLevelRepository;
    /** The last result a step handed back to the screen (e.g. a picker's choice). */
    public Integer lastResult;

    public void handleResult(Integer result) {
        lastResult = result;
        refreshCartView();
    }

    /** Where the cart's changes come from, for the customer update ("Cart" or "Checkout"). */
    public String getSourceTag() {
        return getClass().getSimpleName().startsWith("Cart") ? "Cart" : "Checkout";
    }

    public void refreshView() {
        refreshCartView();
    }

    /** A step waiting to run once the checkout is ready; running it clears it. */
    public static final class PendingTask {
        public functions.ResultCallback task;

        public Object execute(kotlin.coroutines.Continuation<?> continuation) {
            functions.ResultCallback current = task;
            task = null;
            return current == null ? kotlin.Unit.INSTANCE : current.invoke(continuation);
        }
    }

    /** Reloads the cart's lines into the list. */
    public static final class CartLoader {
        private final CheckoutFragment fragment;

        public CartLoader(CheckoutFragment fragment) {
            this.fragment = fragment;
        }

        public Object load(kotlin.coroutines.Continuation<?> continuation) {
            fragment.reloadCart();
            return fragment.cart.getLineItems().size();
        }
    }

    /** Brings the sales data of the domain up to date. */
    public static final class SyncUseCase {
        public Object execute(com.rennero.sellquick.domain.DomainContext domainContext, kotlin.coroutines.Continuation<?> continuation) {
            domainContext.loadSalesData();
            return kotlin.Unit.INSTANCE;
        }
    }

    // The toolbar and footer actions (FragmentActionHandler cases, ActionClickListener, FragmentClickListener)
    // and what they call: notes, discounts, delivery, customer, held invoices, the conflict clean-up.
    public CartToolbar toolbar;
    public final appstate.AppHolder appHolder = appstate.AppHolder.getInstance();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> listAdapter = cartAdapter;
    public com.rennero.sellquick.commonclient.deliveryOptions.models.DeliveryOptionMode deliveryOptionMode;
    /** The footer's note dialog (ActionClickListener 0): the transaction note. */
    public android.app.Dialog noteDialog;
    /** The cart observer whose handler runs the footer's other actions. */
    public Object cartObserver;
    /** Whether the toolbar shows the cart's actions (true) and selection mode (second flag). */
    public boolean toolbarActionsShown = true;
    public boolean toolbarSelectionMode;

    /** The cart's toolbar: a left icon and one button per action. */
    public static final class CartToolbar {
        public final android.widget.LinearLayout bar;
        public final android.widget.ImageView leftIcon;

        public CartToolbar(android.widget.LinearLayout bar) {
            this.bar = bar;
            this.leftIcon = bar.findViewById(R.id.cart_toolbar_icon);
        }

        public void setLeftIcon(android.graphics.drawable.Drawable icon) {
            leftIcon.setImageDrawable(icon);
        }

        /** A button labelled [label] that runs [onClick]. */
        public android.widget.Button addAction(String label, View.OnClickListener onClick) {
            android.widget.Button button = new android.widget.Button(bar.getContext());
            button.setText(label);
            button.setOnClickListener(onClick);
            bar.addView(button);
            return button;
        }
    }

    /** The toolbar's and footer's buttons, each on its FragmentActionHandler case (or listener). */
    private void setUpActions(View view) {
        toolbar = new CartToolbar(view.findViewById(R.id.cart_toolbar));
        toolbar.setLeftIcon(compat.ContextHelper.getDrawable(requireContext(), R.drawable.ic_toolbar_menu));
        toolbar.leftIcon.setOnClickListener(v -> new FragmentActionHandler(this, 18).invoke());
        int[][] actions = {{R.string.action_clear_cart, 1}, {R.string.action_kitchen_note, 6}, {R.string.action_transaction_note, 3},
                {R.string.action_return_item, 4}, {R.string.action_price_level, 5}, {R.string.action_discount, 7},
                {R.string.action_bill_discount, 8}, {R.string.action_edit, 9}, {R.string.action_customer, 12},
                {R.string.action_return_details, 14}, {R.string.action_cancel_scan, 16}, {R.string.action_delivery, 17},
                {R.string.action_held_invoices, 19}};
        for (int[] action : actions) {
            toolbar.addAction(getString(action[0]), v -> new FragmentActionHandler(this, action[1]).invoke());
        }
        toolbar.addAction(getString(R.string.action_hold_cart), v -> holdCart());
        android.widget.LinearLayout footer = view.findViewById(R.id.cart_footer);
        CartToolbar footerBar = new CartToolbar(footer);
        footerBar.addAction(getString(R.string.action_resolve_conflicts), new FragmentClickListener(this, 0));
        footerBar.addAction(getString(R.string.action_tax_split_up), new ActionClickListener(this, 1));
        footerBar.addAction(getString(R.string.action_transaction_note), new ActionClickListener(this, 0));
        cartObserver = new com.rennero.sellquick.BrandingContext(requireContext()).cartObserver();
        footerBar.addAction(getString(R.string.action_checkout), new ActionClickListener(this, 2));
        noteDialog = new android.app.AlertDialog.Builder(requireContext()).setMessage(R.string.transaction_note_default)
                .setPositiveButton(R.string.dialog_ok, (d, w) -> new FragmentActionHandler(this, 3).invoke()).create();
    }

    /** Empties the cart once the user agrees ({@link CartDialogCallback}); [onCleared] then gets the cart. */
    public void clearCart(Boolean ask, functions.ResultCallback onCleared) {
        functions.ResultCallback clear = c -> {
            ((ShoppingCart) c).reset();
            resetReturn();
            refreshCartView();
            return onCleared != null ? onCleared.invoke(c) : null;
        };
        if (!Boolean.TRUE.equals(ask)) {
            invokeCallback(clear);
            return;
        }
        com.dalnovik.library.uicomponents.AlertDialogBuilder builder = new com.dalnovik.library.uicomponents.AlertDialogBuilder(requireContext());
        builder.setHtmlMessage(getString(R.string.cart_clear_confirm));
        builder.positiveButtonText = getString(R.string.cart_yes);
        builder.setNegBtnText(getString(R.string.cart_no));
        builder.positiveListener = new CartDialogCallback(this, clear, 0);
        builder.show();
    }

    /** A change of this cart made elsewhere (e.g. its order on another register) is taken once the user agrees. */
    public void offerCartUpdate(com.rennero.sellquick.domain.cart.CartUpdate update) {
        setLoading(true);
        com.dalnovik.library.uicomponents.AlertDialogBuilder builder = new com.dalnovik.library.uicomponents.AlertDialogBuilder(requireContext());
        builder.setHtmlMessage(getString(R.string.cart_update_confirm));
        builder.positiveButtonText = getString(R.string.cart_yes);
        builder.setNegBtnText(getString(R.string.cart_no));
        builder.setNegListener(() -> {
            setLoading(false);
            return kotlin.Unit.INSTANCE;
        });
        builder.positiveListener = new CartDialogCallback(this, update, 1);
        builder.show();
    }

    public void setLoading(boolean loading) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** The cart takes the update's lines (and its order's reference id); [redraw] shows it again. */
    public void handlePayload(com.rennero.sellquick.domain.cart.CartUpdate update, Boolean redraw) {
        cart.getLineItems().clear();
        for (ShoppingCartLineItem line : update.getLineItems()) {
            cart.addLineItem(line);
        }
        cart.setReferenceId(update.getReferenceId());
        if (Boolean.TRUE.equals(redraw)) {
            refreshCartView();
        }
    }

    public void refreshTotals() {
        updateSummary();
    }

    public void refreshTotalsAfterAction() {
        refreshCartView();
    }

    /** The line discount prompt: a percentage for the highlighted line (else the last one). */
    public void showDiscountPrompt() {
        if (cartLineItems.isEmpty()) {
            return;
        }
        int target = cartItemAdapter.targetPosition;
        int position = target >= 0 && target < cartLineItems.size() ? target : cartLineItems.size() - 1;
        android.widget.EditText input = new android.widget.EditText(requireContext());
        input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new android.app.AlertDialog.Builder(requireContext()).setTitle(R.string.discount_prompt_title).setView(input)
                .setPositiveButton(R.string.dialog_ok, (d, w) -> {
                    Double percent = kotlin.text.StringsKt.toDoubleOrNull(input.getText().toString());
                    if (percent != null) {
                        discountLine(position, percent, null);
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Checkout; the cart fragment asks first (online/offline confirmation). */
    public void proceedCheckout() {
        cart.checkoutStarted = true;
    }

    /** A customer other than none and the walk-in one (setting WLKCUSTID). */
    public static boolean hasValidCustomer(com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel customer) {
        return customer.getId() != 0
                && customer.getId() != com.rennero.sellquick.commonclient.CartHolder.getInstance().getSettings().getSwitch("WLKCUSTID").longValue();
    }

    public void openCustomerDetails() {
        new android.app.AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.customer_details, customerViewModel.getName(), customerViewModel.getId()))
                .setPositiveButton(R.string.dialog_ok, null)
                // Another customer is picked as on a cart without one.
                .setNeutralButton(R.string.customer_change, (d, w) -> com.rennero.library.utils.androidgftutils.AsyncUtils.execute(new FragmentSuspendAction(this, 14),
                        new CartCallback((CartFragment) this, 2), getViewLifecycleOwner(), null, 24)).show();
    }

    /** A delivery mode the cart no longer fits (no customer) is dropped. */
    public void refreshDeliveryState() {
        if (customerViewModel == null) {
            deliveryOptionMode = null;
        }
    }

    public void setDeliveryOptionMode(com.rennero.sellquick.commonclient.deliveryOptions.models.DeliveryOptionMode mode) {
        deliveryOptionMode = mode;
        new FragmentActionHandler(this, 11).invoke();
        if (mode == com.rennero.sellquick.commonclient.deliveryOptions.models.DeliveryOptionMode.DELIVERY) {
            showDeliveryDetail();
        }
    }

    /** The delivery detail of the cart's customer: the address picked among theirs, once confirmed, is the cart's delivery address and the sale's shipping address. */
    private void showDeliveryDetail() {
        @SuppressWarnings("unchecked")
        List<com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress> addresses = (List<com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress>)
                com.rennero.library.utils.androidgftutils.SyncRunner.await(new CustomerDeliveryFunction(this, customerViewModel, 0));
        if (addresses.isEmpty()) {
            messagesUtil.showError(getString(R.string.delivery_no_address));
            return;
        }
        String[] rows = new String[addresses.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = addresses.get(i).getShippingName() + ", " + addresses.get(i).getAddress();
        }
        int[] picked = {0};
        new android.app.AlertDialog.Builder(requireContext()).setTitle(R.string.delivery_detail_title)
                .setSingleChoiceItems(rows, 0, (d, which) -> picked[0] = which)
                .setPositiveButton(R.string.delivery_confirm, (d, w) -> {
                    com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress address = addresses.get(picked[0]);
                    ((com.rennero.sellquick.commonclient.deliveryOptions.viewmodels.DeliveryDetailViewModel)
                            new com.rennero.sellquick.commonclient.deliveryOptions.viewmodels.DeliveryDetailViewModelFactory(address.getId(), address)
                                    .create(com.rennero.sellquick.commonclient.deliveryOptions.viewmodels.DeliveryDetailViewModel.class)).confirm();
                    // The sale is made with it as its shipping address.
                    shippingAddressViewModel = shippingAddress(address);
                    refreshCartView();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    private static com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel shippingAddress(com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress address) {
        if (address == null) {
            return null;
        }
        com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel shipping = new com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel();
        shipping.id = address.getId();
        shipping.customerId = address.getCustomerId();
        shipping.shippingName = address.getShippingName();
        shipping.address = address.getAddress();
        return shipping;
    }

    /** A billed order is shipped when it has no delivery address yet. */
    public boolean isShippingAddressRequired() {
        return cart.getDeliveryAddress() == null;
    }

    /** The line takes the bill's price level price again. */
    public void refreshPriceList(ProductSKU sku) {
        long level = cart.getPriceLevelId();
        double price = itemPrice(sku) * (1 + (level == 0 ? 0 : levelPercent(level)) / 100);
        sku.setPriceLevel(level, level == 0 ? 0 : price);
        sku.setPrice(price);
        sku.setPriceSource(level == 0 ? "item" : "pricelist");
    }

    /** Runs [action] once the list has settled; [redraw] shows the cart again after it. */
    public void showDeferred(NoArgFunction action, boolean redraw) {
        recyclerView.post(() -> {
            action.invoke();
            if (redraw) {
                refreshCartView();
            }
        });
    }

    /** The camera scanner beside the cart stops. */
    public void cancelScan() {
        com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment camera = cameraHolder.getState().fragmentHolder.getCameraFragment();
        if (camera != null) {
            camera.stopCamera();
        }
    }

    public void setToolbarState(boolean actionsShown, boolean selectionMode) {
        toolbarActionsShown = actionsShown;
        toolbarSelectionMode = selectionMode;
        if (toolbar != null) {
            toolbar.bar.setVisibility(actionsShown ? View.VISIBLE : View.GONE);
        }
    }

    public void openHeldInvoices() {
        com.google.android.gms.internal.mlkit_vision_barcode.d7_2.n(new com.rennero.sellquick.held_invoice.presentation.HeldInvoiceDialogFragment(),
                getChildFragmentManager(), "HeldInvoiceDialogFragment");
    }

    /** How many lines conflict with the cart (the conflict clean-up names it). */
    public int getItemCount() {
        int count = 0;
        for (ShoppingCartLineItem line : cartLineItems) {
            if (line.isConflictItem()) {
                count++;
            }
        }
        return count;
    }

    /** The footer's direct action: the cart's checkout. */
    public void onActionClicked() {
        new FragmentActionHandler(this, 10).invoke();
    }

    // The held-cart and customer steps: the repositories, the customer holder and loader, the order
    // handler, the cart store's progress, the cart list host and the screen hosting the cart.
    public Object stateRepository;
    public final CustomerLoader customerLoader = new CustomerLoader(this);
    public com.rennero.sellquick.customer.CustomerHolder customerHolder;
    public final OrderHandler orderHandler = new OrderHandler();
    public final CartStore cartStore = new CartStore();
    public final ItemListHost itemListHost = new ItemListHost(cartHolder.itemListController);

    public void refreshCart() {
        refreshCartView();
    }

    public com.rennero.sellquick.mvvm.sales.SalesActivity getHostActivity() {
        return (com.rennero.sellquick.mvvm.sales.SalesActivity) requireActivity();
    }

    /** The stored customer (a Success; null when it is not on this device). */
    public static final class CustomerLoader {
        private final CheckoutFragment fragment;

        public CustomerLoader(CheckoutFragment fragment) {
            this.fragment = fragment;
        }

        public Object load(long customerId, kotlin.coroutines.Continuation continuation) {
            Object found = fragment.domainContext.customerRepository().getCustomer(customerId, false, continuation);
            return found instanceof com.rennero.sellquick.commondomain.dbmodels.Customers
                    ? new com.rennero.sellquick.core.domain.model.Resource.Success<>(found) : found;
        }
    }

    /** The orders the back office made of held carts, handled on the sales screen. */
    public static final class OrderHandler {
        public final java.util.List<com.rennero.sellquick.commondomain.models.Order> handledOrders = new java.util.ArrayList<>();

        public void handleOrder(com.rennero.sellquick.mvvm.sales.SalesActivity activity, com.rennero.sellquick.commondomain.models.Order order) {
            handledOrders.add(order);
        }
    }

    /** The cart store's UI state: the progress of a step that runs on the cart. */
    public static final class CartStore {
        private final UiState uiState = new UiState();

        public UiState getUiState() {
            return uiState;
        }

        public static final class UiState {
            public final Progress progress = new Progress();
        }

        public static final class Progress {
            public boolean running;

            public void reset() {
                running = false;
            }
        }
    }

    public static final class ItemListHost {
        public final ItemListController controller;

        public ItemListHost(ItemListController controller) {
            this.controller = controller;
        }
    }

    /**
     * A scanned product with more than one batch asks first; once confirmed, the SKU picker opens for
     * the scan (BarcodeScanSelectionCallback). One with a single batch, or none, goes to the cart.
     */
    public void onBarcodeScanned(com.rennero.sellquick.commondomain.viewmodels.SearchDetail searchDetail, ProductSKU item) {
        com.rennero.sellquick.product.domain.model.Product product =
                ((com.rennero.sellquick.product.data.repository.ProductRepository) productRepository).getProduct(item.getProductId(), true);
        if (product == null || product.getSkuDetails() == null || product.getSkuDetails().size() < 2) {
            addOrUpdateSku(searchDetail, item);
            return;
        }
        new ActionDialog(requireContext(), getString(R.string.pick_batch_message, item.getName()), getString(R.string.choose_batch),
                getString(R.string.cart_no), new BarcodeScanSelectionCallback(this, searchDetail, item)).show();
    }

    // Completing the cart's sale (SaleCompletionHandler): the sale service and the delivery address the sale goes with.
    public final com.rennero.sellquick.domain.services.SaleService saleService = new com.rennero.sellquick.domain.services.SaleService();
    public com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel shippingAddressViewModel;

    /**
     * Completes the cart's sale for [event] (SaleCompletionHandler: the sale service, then the printers'
     * sync and the sale's end on the cart); [callback] gets the sale's keys or the error.
     */
    public void checkoutSale(com.rennero.sellquick.domain.events.CheckoutEvent event, com.rennero.library.utils.androidgftutils.GftUtilsCompanion callback) {
        com.rennero.library.utils.androidgftutils.CoroutineHelper.launch(new SaleCompletionHandler(this, event, callback, 0), null, this, null, 24);
    }
}
