/*
 * Finishes adding an item to the checkout cart once stock reservation reports back, working
 * through the CheckoutFragment's cart, adapter, line list and repositories. It also uses the
 * shared ProductHolder singleton, whose current item, pending count and active count drive the
 * progress display before being reset. On success, the reserved SKU is matched against existing
 * lines, tagged with a mapping status, saved, and inserted or merged before going to the cart
 * engine. On failure, it trims, re-creates or rejects the item. onFailure always runs onDone
 * itself, while onSuccess runs it directly only when no engine row can be found.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.util.Pair;

import appstate.AppState;
import logging.ApiLogger;
import metrics.CartMetrics;
import scopes.FragmentScopes;

import com.rennero.library.utils.androidgftutils.ResultListener;
import com.rennero.library.utils.androidgftutils.SyncRunner;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment;
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity;
import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.cart.CartConfigs;
import com.rennero.sellquick.domain.cart.ProductHolder;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.domain.cart.UnitConversionManager;
import com.rennero.sellquick.domain.cart.loadSO.model.LoadSOProductDetails;
import com.rennero.sellquick.kit.domain.model.KitDalbeVioCancelledException;
import com.rennero.sellquick.kit.domain.model.KitStockShortageException;
import com.rennero.sellquick.kit.presentation.KitBatchValidator;
import com.rennero.sellquick.kit.presentation.KitDialogHelper;
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl;
import com.rennero.sellquick.product.domain.model.Product;
import com.rennero.sellquick.sales.stockvalidator.StockValidator;
import com.google.android.gms.internal.mlkit_vision_barcode.o5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.q7_2;
import com.dalnovik.logger.domain.entities.LogLevel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles the result of reserving stock for an item: on success it adds the
 * cart line (or updates the existing one) and hands it to the cart engine; on
 * failure it adjusts the quantity, adds the item with a status message or
 * reports the shortage, then runs the done step.
 */
public final class AddItemCallback implements ResultListener {
    /**
     * Owning fragment; every step reads and mutates its cart state, so callbacks must arrive while
     * it is attached.
     */
    public final CheckoutFragment fragment;
    public final SearchDetail searchDetail;
    /**
     * Passed unchanged into each ShoppingCartLineItem built here, on both the success and the
     * negative-sale path.
     */
    public final Boolean lineFlag;
    /**
     * Requested adapter position for a new line; clamped before use and ignored when the item
     * merges into an existing line.
     */
    public final int insertIndex;
    /**
     * The SKU as originally requested, distinct from the reserved SKU that onSuccess receives. Its
     * kiosk flag, scan info and stock data steer the camera feedback and the failure handling.
     */
    public final ProductSKU productSku;
    /**
     * Completion step: run directly when the engine cannot be called or on failure, otherwise
     * handed to the engine's success and failure actions.
     */
    public final Runnable onDone;
    /**
     * May hold a Runnable; onFailure runs it first if present.
     */
    public final AtomicReference pendingCallback;

    public AddItemCallback(CheckoutFragment fragment, SearchDetail searchDetail, Boolean lineFlag, int insertIndex, ProductSKU productSku, Runnable onDone, AtomicReference pendingCallback) {
        this.fragment = fragment;
        this.searchDetail = searchDetail;
        this.lineFlag = lineFlag;
        this.insertIndex = insertIndex;
        this.productSku = productSku;
        this.onDone = onDone;
        this.pendingCallback = pendingCallback;
    }

    @Override
    public final void onSuccess(Object value) {
        ProductSKU cartSku = (ProductSKU) value;
        CheckoutFragment f = fragment;
        // validateCartLine yields (true, unused) when the SKU needs a new line, or (false, index)
        // of the line it merges into.
        Pair pair = f.validateCartLine(cartSku);
        boolean addNewItemInCart = (boolean) pair.first;
        int existingItemIndex = (int) pair.second;

        ShoppingCartLineItem cartLineItem = new ShoppingCartLineItem(cartSku, searchDetail, lineFlag, f.getBatchList(cartSku.getProductId()));

        // Status tagging runs when q5_2.s() holds, or when the SKU allows negative sale and the
        // batch prompt setting is exactly FALSE. A null setting skips it.
        if (q5_2.s() || (cartSku.allowsNegativeSale() && Boolean.FALSE.equals(f.domainContext.getInventorySettings().getBatchPromptSetting()))) {
            boolean hasMRPOptions;
            if(q5_2.s()) {
                // Under q5_2.s(), options exist only when no MRP is selected and SkuTask mode 0
                // returns more than one entry.
                hasMRPOptions = cartSku.getSelectedMrp() == null && ((List) SyncRunner.await(new SkuTask(f, cartSku, 0))).size() > 1;
            } else {
                boolean hasUnitSelected = cartSku.getSelectedMrp() != null;
                boolean isNonInventoryTracked = !cartSku.isInventoryTracking() || cartSku.getProductType().equals("Service");
                Product product = ((ProductRepositoryImpl) f.productRepository).getProduct(cartSku.getProductId(), true);
                // A product without stock counts as 0 available.
                double availableStock = product.getStock() != null ? ((ProductRepositoryImpl) f.productRepository).getAvailableStock(product.getStock(), cartSku.getProductId()) : 0d;
                boolean isNegativeStock = cartSku.checksNegativeStock() && availableStock < 0;
                boolean hasBatchOptions = !((List) SyncRunner.await(new SkuTask(f, cartSku, 1))).isEmpty();

                // Batch mapping is pending only for an inventory-tracked, non-Service SKU with no
                // MRP selected and a non-empty SkuTask mode 1 list.
                hasMRPOptions = !hasUnitSelected && !isNonInventoryTracked && hasBatchOptions;
            }

            // The checks are ordered: missing serial numbers win over pending batches, and the kit
            // check runs only when neither applies. Each sets at most one message.
            if(cartSku.isSerialTracked() && cartSku.getSerialNumberDetails().isEmpty()) {
                cartSku.setStatusMessage("Yet to map serial numbers");
            } else if(hasMRPOptions) {
                cartSku.setStatusMessage("Yet to map batches");
            } else {
                KitBatchValidator kitHelper = new KitBatchValidator(f.domainContext, f.appState);
                if (androidx.media3.effect.b0_2.R(cartSku) && cartSku.allowsNegativeSale()
                        && cartSku.getKitBatches().isEmpty()
                        && !androidx.media3.effect.b0_2.Z(cartSku.getKitItems()).isEmpty()
                        && KitBatchValidator.needsBatchMapping(kitHelper, cartSku, true, false, 4)) {
                    cartSku.setStatusMessage("Yet to map batches/ serial numbers");
                }
            }
        }

        ((ProductRepositoryImpl) f.domainContext.getProductRepository()).saveSku(cartSku);

        ArrayList<ShoppingCartLineItem> items = f.cartLineItems;
        ShoppingCartLineItem newCartItem = cartLineItem;

        // Keeps the insert position inside the adapter. For example, with 3 lines an insertIndex
        // of 7 becomes 3 and −2 becomes 0.
        int safeIndex = Math.max(0, Math.min(insertIndex, items.size()));
        if (addNewItemInCart) {
            f.cartAdapter.insert(safeIndex, cartLineItem);
            f.cart.addLineItem(cartLineItem);
            f.onLineInserted(cartLineItem, productSku.isKioskItem());
            f.refreshCartView(safeIndex);
            ProductSKU addedItem = cartLineItem.getProductSku();

            // For a load-sales-order cart, the converted quantity is added to the product's
            // addedQuantity in the cart config summary. Products missing from the summary are left
            // out.
            if (f.cart.isLoadSalesOrder()) {
                ShoppingCart cart = f.cart;
                long productId = addedItem.getProductId();
                double quantityInUpdatedUnit = o5_2.c(addedItem.getQuantity(), addedItem.getSelectedUnit());

                /* Get the loadSOProductsSummary map */
                HashMap<Long, LoadSOProductDetails> map = (HashMap) CartConfigs.getConfig(cart).get("loadSOProductsSummary");
                if (map == null) {
                    map = new HashMap();
                }

                LoadSOProductDetails details = (LoadSOProductDetails)map.get(productId);
                if (details != null) {
                    /* Update the quantity with the new value */
                    details.setAddedQuantity(details.getAddedQuantity().add(new BigDecimal(String.valueOf(quantityInUpdatedUnit))));
                    map.put(productId, details);
                }

                /* Update the map in cartConfig */
                CartConfigs.getConfig(cart).put("loadSOProductsSummary", map);
            }
        } else {
            // Merging reuses the existing line. The holder's current item and index are set before
            // its quantity is updated to the reserved SKU's quantity.
            newCartItem = items.get(existingItemIndex);
            ProductHolder.getInstance().setCurrentItem(newCartItem);
            ProductHolder.getInstance().setCurrentIndex(existingItemIndex);
            f.updateLineQuantity(cartSku.getQuantity(), newCartItem);
            f.refreshCartView(existingItemIndex);
        }

        boolean wasKiosk = productSku.isKioskItem();

        /* Hand the new or existing cart item to the cart engine; the row comes from the item's key. */
        String itemTag = newCartItem.getCartItemKey();
        // The engine needs an integer row parsed from the item key. For example, key "12" gives
        // row 12, while null, empty or non-numeric keys leave it null.
        Integer itemRow = null;
        if (itemTag != null && !itemTag.isEmpty()) {
            try {
                itemRow = Integer.parseInt(itemTag);
            } catch (NumberFormatException ignored) {
            }
        }
        Runnable done = onDone;
        // Without a row the engine is skipped and onDone runs at once.
        if (itemRow == null) {
            ApiLogger.log(LogModule.CART_ENGINE, LogPrimaryAction.NA, LogSubAction.NA, LogStatus.NA, null, "Cannot find row for new item", LogLevel.INFORMATION);
            f.logStep("addItemViaRustEngine.noRow");
            done.run();
        } else {
            // done is passed to both the added action and the failure handler with code 3, so the
            // engine's outcome decides when it runs.
            f.cartEngine.addItem(FragmentScopes.of(f), f.cart, newCartItem, itemRow, f.getEngineConfig(), f.getEngineCallbacks(), f.cartChangeListener, f.kioskMode, new CartItemAddedAction(f, newCartItem, done, addNewItemInCart, wasKiosk), new RustEngineFailureHandler(3, done));
        }
        f.onItemAdded(productSku, newCartItem);

        // Pending-count handling: a count of 1 emits an error with a string resource; a count of 3
        // becomes 2 and emits TRUE; a count of 0 changes nothing.
        int n = ProductHolder.getInstance().getPendingCount();
        if (n == 1) {
            f.appState.getUiState().progressHolder.emitError(new Throwable(f.getString(2132017633)));
        } else if (n > 0) {
            ProductHolder.getInstance().setPendingCount(n - 1);
            f.appState.getUiState().progressHolder.emit(Boolean.TRUE);
        }

        CartMetrics.record();
        // Progress is hidden only when no other add is active; the counts are read before reset
        // clears the holder.
        if (ProductHolder.getInstance().getActiveCount() < 1) {
            f.hideProgress();
        }
        ProductHolder.getInstance().reset();
        BaseItemActionsActivity.itemActionsInProgress = false;
        f.addingItem = Boolean.FALSE;

        String cartProductName = cartSku.getNameBasedOnLanguage();
        // A merged item points the snackbar at its existing row rather than the clamped insert
        // position.
        int snackBarPosition = addNewItemInCart ? safeIndex : existingItemIndex;

        // Scan feedback is shown only for camera-barcode scans, and only when the camera fragment
        // still exists.
        if (productSku.getScanInfo() != null && productSku.getScanInfo().isCameraBarCode()) {
            CameraBarcodeFragment cameraBarcodeFragment = f.cameraHolder.getState().fragmentHolder.getCameraFragment();
            if (cameraBarcodeFragment != null) {
                cameraBarcodeFragment.showScanResult(cartProductName, productSku.getImageUrl(), f.getString(2132019640), new SnackBarActionCallback(snackBarPosition, f, newCartItem));
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        CheckoutFragment f = this.fragment;
        f.logStep("reserveStockAndAddItem.onFailure");
        // Pending work and the holder are cleared before any branch, so every failure path starts
        // from an empty holder.
        Runnable pending = (Runnable) pendingCallback.get();
        if (pending != null) pending.run();
        ProductHolder.getInstance().reset();
        // A cancelled kit flow only hides progress and finishes, with no stock message.
        if (throwable instanceof KitDalbeVioCancelledException) {
            f.hideProgress();
            onDone.run();
        } else {
            // An item already in the cart is asked for on its line, whose SKU holds the whole quantity.
            Pair line = f.validateCartLine(productSku);
            // A merge checks the line's SKU, whose quantity is the whole amount in the cart; a new
            // line checks the requested SKU.
            ProductSKU sku = (boolean) line.first ? productSku : f.cartLineItems.get((int) line.second).getProductSku();
            double requestedQuantity = sku.getQuantity();
            double availableQuantity = AppState.getInstance().getStockCalculator().availableQuantity(0.0, productSku);

            // Partial sale: the quantity is lowered to what can be sold, the SKU goes back
            // through addOrUpdateSku and the user is told what is available.
            if(StockValidator.isPartialQuantityAllowed(productSku, f.getStockLocation()) && availableQuantity > 0) {
                double finalAvailableQty = productSku.getSellableQuantity(f.domainContext);
                double calculatedQuantity;
                if(productSku.getSelectedUnit() == null) {
                    // With no unit, for example, 5 requested against 3 sellable sets the quantity
                    // to 3.
                    calculatedQuantity = Math.min(sku.getQuantity(), finalAvailableQty);
                } else {
                    UnitUiModel selectedUnit = productSku.getSelectedUnit();
                    // With a unit, the requested amount converted by o5_2.c is compared to the
                    // sellable quantity. Only an excess replaces it, with o5_2.j applied to that
                    // sellable quantity.
                    double updatedQuantity = o5_2.c(requestedQuantity, selectedUnit);
                    if(updatedQuantity > finalAvailableQty) {
                        calculatedQuantity = o5_2.j(BigDecimal.valueOf(finalAvailableQty), selectedUnit).doubleValue();
                    } else {
                        calculatedQuantity = requestedQuantity;
                    }
                }
                sku.setQuantity(calculatedQuantity);
                // The trimmed SKU is added again through addOrUpdateSku, and the message reports
                // availableQuantity.
                f.addOrUpdateSku(searchDetail, sku);
                q7_2.q(f.messageDisplay, availableQuantity);
            } else if(productSku.allowsNegativeSale()) {
                Product productFromDb = ((ProductRepositoryImpl) f.productRepository).getProduct(productSku.getProductId(), true);
                // A fresh SKU is built from the stored product, given the requested unit and
                // rates, and takes the quantity converted by o5_2.c from the cart unit.
                ProductSKU updatedProductSKU = new ProductSKU(productFromDb, -1, f.domainContext, null);
                UnitUiModel selectedUnit = productSku.getSelectedUnit();
                UnitConversionManager manager = updatedProductSKU.getUnitConversionManager();
                manager.selectUnit(selectedUnit);
                manager.applyConversion();
                double currentCartQtyUpdated = o5_2.c(productSku.getQuantity(), productSku.getCartUnit());
                updatedProductSKU.setQuantity(currentCartQtyUpdated);
                updatedProductSKU.setRateDetails(productSku.getRateDetails());

                double actualQuantity = updatedProductSKU.getSellableQuantity(f.domainContext);
                String status = updatedProductSKU.getStatus();
                // The line sells at negative stock only when b0_2.f0 matches the status against
                // "active" or b0_2.b0 of the SKU is non-empty.
                boolean is_item_active_allow_negative = androidx.media3.effect.b0_2.f0(status, "active", true) || !((Collection) androidx.media3.effect.b0_2.b0(updatedProductSKU)).isEmpty();
                // Only when the flag is true is the quantity sold with "Insufficient stock";
                // otherwise the line gets "Item Inactive".
                if(is_item_active_allow_negative) {
                    double quantityAddingToExistingStock = currentCartQtyUpdated;
                    // Only the shortfall beyond positive stock is sold at negative stock. For
                    // example, 5 requested with 2 sellable gives 3; with 0 or less sellable, all
                    // 5.
                    if(actualQuantity > 0) quantityAddingToExistingStock = currentCartQtyUpdated - actualQuantity;

                    double updatedCartQty = o5_2.j(BigDecimal.valueOf(quantityAddingToExistingStock), productSku.getSelectedUnit()).doubleValue();
                    updatedProductSKU.setQuantity(updatedCartQty);

                    /* Serial numbers are cleared for the negative quantity sale */
                    updatedProductSKU.setSerialNumberDetails(new ArrayList<>());

                    updatedProductSKU.setStatusMessage("Insufficient stock");

                    /* If load sales order transaction, adjust the remaining balance */
                    if (f.cart.isLoadSalesOrder()) {
                        ShoppingCart cart = f.cart;
                        long productIdToUpdate = productSku.getProductId();
                        /* Get the loadSOProductsSummary map */
                        HashMap<Long, LoadSOProductDetails> map = (HashMap) CartConfigs.getConfig(cart).get("loadSOProductsSummary");
                        if(map == null) map = new HashMap<>();
                        LoadSOProductDetails details = (LoadSOProductDetails)map.get(productIdToUpdate);
                        if (details != null) {
                            BigDecimal currentRemainingBalance = details.getRemainingBalance();
                            Double quantityReserved = details.getReservedQuantity();
                            BigDecimal updatedBalance = currentRemainingBalance.subtract(o5_2.k(new BigDecimal(String.valueOf(quantityAddingToExistingStock)), quantityReserved));
                            // The remaining balance drops by the o5_2.k result but stops at zero.
                            // For example, a balance of 2 minus 3 gives 0, not −1.
                            updatedBalance = updatedBalance.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : updatedBalance;
                            details.setRemainingBalance(updatedBalance);
                            map.put(productIdToUpdate, details);
                            CartConfigs.getConfig(cart).put("loadSOProductsSummary", map);
                        }
                    }
                } else {
                    updatedProductSKU.setStatusMessage("Item Inactive");
                }
                updatedProductSKU.setCartContext(f.cart.getCartContext());
                ShoppingCartLineItem updatedItem = new ShoppingCartLineItem(updatedProductSKU, searchDetail, lineFlag, f.getBatchList(updatedProductSKU.getProductId()));
                // The re-created line always goes to the top of the adapter and into the cart; it
                // is not passed to the cart engine.
                f.cartAdapter.insert(0, updatedItem);
                f.cart.addLineItem(updatedItem);
                f.onItemAdded(productSku, updatedItem);
            } else if(androidx.media3.effect.b0_2.K(productSku)) {
                KitDialogHelper.showKitUnavailable(f.requireActivity(), productSku);
            } else {
                // The SKU gets a status message but is not added. A KitStockShortageException
                // shows its shortages; any other failure shows the available quantity.
                productSku.setStatusMessage("Insufficient stock");
                if (throwable instanceof KitStockShortageException) {
                    KitDialogHelper.showKitShortage(f.requireActivity(), ((KitStockShortageException) throwable).getShortages());
                } else {
                    q7_2.q(f.messageDisplay, availableQuantity);
                }
            }
            // Runs for every non-cancelled branch, including the one where b0_2.K shows the kit
            // dialog.
            f.hideProgress();
            onDone.run();
        }
    }
}
