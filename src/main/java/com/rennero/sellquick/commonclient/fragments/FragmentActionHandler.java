/*
 * A single NoArgFunction that turns a numeric action code into one checkout-screen operation on
 * the CheckoutFragment it holds. The operations cover cart clearing, price levels, kitchen notes,
 * discounts, returns, customer and delivery checks, held invoices and checkout itself. Instances
 * are built with a code and run later, so the same class serves as a deferred step and as a
 * confirmation follow-up; code 10, for example, defers itself as code 22, which lands in the
 * default branch. Several branches hand work to AsyncUtils with a FragmentSuspendAction and a
 * result callback, while codes 17 and 19 block on AsyncUtils.runBlocking before deciding what to
 * show.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.rennero.library.utils.androidgftutils.AsyncUtils;
import com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment;
import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.commonclient.CartManager;
import com.rennero.sellquick.commonclient.activity.BillDiscount;
import com.rennero.sellquick.commonclient.deliveryOptions.models.DeliveryOptionMode;
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel;
import com.rennero.sellquick.domain.calculators.DiscountCalculators;
import com.rennero.sellquick.domain.cart.AdjustmentConflict;
import com.rennero.sellquick.domain.cart.CartTransaction;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.domain.repository.ShoppingCartRepository;
import com.rennero.sellquick.held_invoice.presentation.HeldInvoiceDialogFragment;
import com.rennero.sellquick.invoiceReturn.presentation.fragments.ItemSelectionFragment;
import com.rennero.sellquick.invoiceReturn.presentation.fragments.ReturnDetailsFragment;
import com.rennero.sellquick.invoiceReturn.presentation.model.ItemSelectionMode;
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail;
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionProduct;
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2;
import com.dalnovik.library.TransitionAnimation;
import com.dalnovik.library.WindowSize;
import com.dalnovik.library.uicomponents.AlertDialogBuilder;
import com.dalnovik.library.uicomponents.ClickGuard;
import com.dalnovik.library.uicomponents.MessageToast;

import java.util.ArrayList;
import java.util.Iterator;

import compat.ContextHelper;
import device.DeviceProfile;
import functions.NoArgFunction;
import kotlin.Unit;
import listeners.DialogActions;

public final class FragmentActionHandler implements NoArgFunction {
    /**
     * Selects the branch in invoke; codes with no matching case, such as 22, fall to the default
     * branch, which proceeds to checkout.
     */
    public final int action;
    public final CheckoutFragment checkoutFragment;

    public FragmentActionHandler(CheckoutFragment checkoutFragment, int action) {
        this.action = action;
        this.checkoutFragment = checkoutFragment;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CheckoutFragment checkoutFragment = this.checkoutFragment;
        switch (this.action) {
            case 0:
                checkoutFragment.cartHolder.clearSelection(checkoutFragment.toolbar);
                return unit;
            case 1:
                int tag1 = CheckoutFragment.TAG;
                checkoutFragment.getClass();
                // While ClickGuard reports a block, the request is dropped entirely, and neither
                // the dialog nor the clear happens.
                if (!ClickGuard.isBlocked()) {
                    // The cart is cleared unless both of these hold: the DNCLRHB setting reads
                    // exactly "0" and the cart is recalled. In that one case the alert below is
                    // shown instead, and the cart stays as it is.
                    if (!checkoutFragment.appHolder.getSettings().getSetting("DNCLRHB").dataValue().equals("0") || !checkoutFragment.cart.isRecalled()) {
                        checkoutFragment.clearCart(Boolean.TRUE, null);
                        return unit;
                    }
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(checkoutFragment.domainContext.context);
                    dialogBuilder.title = checkoutFragment.getString(2132021317);
                    dialogBuilder.setMessage(2132018418);
                    dialogBuilder.positiveButtonText = checkoutFragment.getString(2132020063);
                    // The alert cannot be dismissed by back or by an outside touch, so its
                    // positive button with DialogActions(2) is the only way out.
                    dialogBuilder.cancelable = false;
                    dialogBuilder.positiveListener = new DialogActions(2);
                    dialogBuilder.show();
                }
                return unit;
            case 2:
                // Code 2 redraws every row and then recomputes totals.
                checkoutFragment.listAdapter.notifyDataSetChanged();
                checkoutFragment.refreshTotals();
                return null;
            case 3:
                // Code 3 writes a fixed string resource as the transaction note, then confirms
                // with an info message.
                checkoutFragment.cart.setTransactionNote(checkoutFragment.getString(2132018319));
                checkoutFragment.messagesUtil.showInfo(checkoutFragment.getString(2132017859));
                return null;
            case 4:
                // Code 4 scans the transaction's products for the first one that is unselected,
                // editable, has a maximum quantity above zero, is returnable, and is neither
                // locked nor cancelled. Only such a product opens the item picker.
                CartTransaction cartTransaction = CartTransaction.of(checkoutFragment.cart);
                Iterator it = cartTransaction.getProducts().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Reached only when the iterator runs out without a match, including when
                        // the product list is empty.
                        checkoutFragment.messagesUtil.showError(checkoutFragment.getString(2132017636));
                        return null;
                    }
                    TransactionProduct transactionProduct = (TransactionProduct) it.next();
                    if (!transactionProduct.isSelected) {
                        boolean canEdit = transactionProduct.canEdit();
                        boolean hasQuantity = transactionProduct.getMaxQuantity() > 0.0d;
                        boolean isReturnable = transactionProduct.isReturnable();
                        boolean isLocked = transactionProduct.isLocked();
                        boolean isCancelled = transactionProduct.isCancelled();
                        if (canEdit && hasQuantity && isReturnable && !isLocked && !isCancelled) {
                            // The detail comes from a fresh CartTransaction built from the cart,
                            // not from the one being iterated.
                            TransactionDetail detail = CartTransaction.of(checkoutFragment.cart).getDetail();
                            ItemSelectionMode mode = ItemSelectionMode.UPDATE_SELECTION;
                            Bundle bundle = new Bundle();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "transactionDetail");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "itemSelectionMode");
                            bundle.putSerializable("billDetails", detail);
                            bundle.putSerializable("window_size", WindowSize.FULL_SCREEN.INSTANCE);
                            bundle.putSerializable("ItemSelectionMode", mode);
                            bundle.putSerializable("transition_animation", TransitionAnimation.SLIDE_UP.INSTANCE);
                            ItemSelectionFragment itemSelectionFragment = new ItemSelectionFragment();
                            itemSelectionFragment.setArguments(bundle);
                            itemSelectionFragment.show(checkoutFragment.getChildFragmentManager(), ItemSelectionFragment.class.getName());
                            return null;
                        }
                    }
                }
            case 5:
                // Code 5 captures the price-level label now, so the callback reports the label
                // that was in force when the request began.
                String billPriceLevel = checkoutFragment.domainContext.getPriceLevelLabel();
                ArrayList items = checkoutFragment.lineItems;
                // With no line items the request stops here, with an info message naming the
                // current label.
                if (items.isEmpty()) {
                    checkoutFragment.messagesUtil.showInfo(String.format(checkoutFragment.getString(2132017600), checkoutFragment.domainContext.getPriceLevelLabel()));
                    return null;
                }
                // FragmentSuspendAction code 16 runs asynchronously, and its result list goes to
                // PriceLevelSelectionCallback.
                AsyncUtils.execute(new FragmentSuspendAction(checkoutFragment, 16), new PriceLevelSelectionCallback(checkoutFragment, billPriceLevel), checkoutFragment.getViewLifecycleOwner(), null, 24);
                return null;
            case 6:
                // Code 6 does nothing when no ItemListController is attached; otherwise the note
                // dialog opens on the controller's own fragment.
                ItemListController itemListController = checkoutFragment.cartHolder.itemListController;
                if (itemListController != null) {
                    CheckoutFragment checkoutFragment2 = itemListController.fragment;
                    String text = checkoutFragment2.cart.getKitchenNote().getText();
                    // A missing kitchen note opens the dialog with empty text rather than null.
                    if (text == null) {
                        text = "";
                    }
                    RestaurantCartHelper$showKitchenNote$onSubmitted$1 onSubmit = new RestaurantCartHelper$showKitchenNote$onSubmitted$1(itemListController);
                    Bundle bundle = new Bundle();
                    WindowSize windowSize = new WindowSize.WRAP_CONTENT_MAX(0.5, 0.6);
                    // a non-zero layout type opens the note full screen instead of as a sized dialog
                    if (DeviceProfile.layoutType != 0) {
                        windowSize = null;
                    }
                    bundle.putSerializable("window_size", windowSize == null ? WindowSize.FULL_SCREEN.INSTANCE : windowSize);
                    bundle.putSerializable("transition_animation", TransitionAnimation.SLIDE_UP.INSTANCE);
                    KitchenNoteDialogFragment kitchenNoteDialogFragment = new KitchenNoteDialogFragment(text, onSubmit);
                    kitchenNoteDialogFragment.setArguments(bundle);
                    kitchenNoteDialogFragment.show(checkoutFragment2.getChildFragmentManager(), "javaClass");
                }
                return null;
            case 7:
                checkoutFragment.showDiscountPrompt();
                return null;
            case 8:
                // Code 8 checks in order that the cart has items, that a bill discount is allowed
                // for this store and cart, and the SQ_DACDISC toggle. Only when all of these pass
                // does the BillDiscount screen open.
                if (checkoutFragment.lineItems.isEmpty()) {
                    checkoutFragment.messagesUtil.showInfo(checkoutFragment.getString(2132017606));
                    return null;
                }
                if (!((Boolean) DiscountCalculators.isBillDiscountAllowed.invoke(checkoutFragment.featureFlags, checkoutFragment.getStoreId(), checkoutFragment.cart)).booleanValue()) {
                    checkoutFragment.messagesUtil.showInfo(checkoutFragment.getString(2132019539));
                    return null;
                }
                // With SQ_DACDISC on, a request on a cart that already has a bill discount removes
                // that discount instead of opening the editor.
                if (checkoutFragment.featureFlags.getSwitch("SQ_DACDISC").switchValue() && checkoutFragment.cart.hasBillDiscount()) {
                    checkoutFragment.cart.clearBillDiscount();
                    checkoutFragment.messagesUtil.showInfo(checkoutFragment.getString(2132017857));
                    return null;
                }
                // The inclusive-tax flag sent below is taken from the first cart entry alone.
                ShoppingCartLineItem shoppingCartLineItem = (ShoppingCartLineItem) checkoutFragment.cart.values().iterator().next();
                Context context = checkoutFragment.getContext();
                Intent intent = new Intent(context, (Class<?>) BillDiscount.class);
                // A non-numeric flag value makes Double.parseDouble throw NumberFormatException,
                // and the screen does not open.
                double maxBillDiscountPercent = Double.parseDouble(checkoutFragment.featureFlags.getSetting("MXBDPER").dataValue("0.0"));
                // The percentage cap is the smaller of the MAXBD switch and the MXBDPER setting;
                // for example, 15 and 10 give 10.
                intent.putExtra("MAXBD", Math.min(Double.parseDouble(checkoutFragment.featureFlags.getSwitch("MAXBD").dataValue("0")), maxBillDiscountPercent));
                double billAmount = checkoutFragment.cart.getBillAmount();
                // The Double.MAX_VALUE default is never used because MAXBD was just stored. With a
                // 10 percent cap and a bill of 250.0, the amount cap is 10 * 250.0 / 100 = 25.0.
                intent.putExtra("MaxBillDiscountAmount", (intent.getDoubleExtra("MAXBD", Double.MAX_VALUE) * billAmount) / 100.0d);
                intent.putExtra("MAXITMDISC", Double.parseDouble(checkoutFragment.featureFlags.getSwitch("MAXITMDISC").dataValue("0")));
                intent.putExtra("MX_BDISA", Double.parseDouble(checkoutFragment.featureFlags.getSwitch("MX_BDISA").dataValue("0")));
                intent.putExtra("MBDPUSR", Double.parseDouble(checkoutFragment.featureFlags.getSetting("MBDPUSR").dataValue("0")));
                intent.putExtra("billAmount", billAmount);
                intent.putExtra("discountPercentageValue", checkoutFragment.cart.getDiscountPercentage());
                intent.putExtra("discountAmountValue", checkoutFragment.cart.getDiscountAmount());
                intent.putExtra("totalTax", checkoutFragment.cart.getTotalTax());
                intent.putExtra("discountMode", checkoutFragment.cart.getDiscountMode());
                intent.putExtra("transition_animation", "slide_in_up_out_down");
                intent.putExtra("isInclusiveTax", shoppingCartLineItem.getProductSku().isInclusiveTax());
                intent.putExtra("isOrderToBill", checkoutFragment.cart.isOrderToBill());
                checkoutFragment.activityLauncher.launch(intent);
                return null;
            case 9:
                ItemListController itemListController2 = checkoutFragment.cartHolder.itemListController;
                if (itemListController2 != null) {
                    boolean editing = itemListController2.isEditing;
                    // Code 9 flips the controller's editing flag and refreshes it; with no
                    // controller, nothing happens.
                    itemListController2.isEditing = !editing;
                    itemListController2.refresh();
                }
                return null;
            case 10:
                // Code 10 checks out at once unless a confirmation is needed. In that case code 22
                // runs proceedCheckout through the default branch once confirmAction calls it.
                if (checkoutFragment.needsConfirmation()) {
                    checkoutFragment.confirmAction(Boolean.TRUE, new FragmentActionHandler(checkoutFragment, 22));
                    return null;
                }
                checkoutFragment.proceedCheckout();
                return null;
            case 11:
                int tag11 = CheckoutFragment.TAG;
                // Code 11 refreshes delivery state first, then the totals that follow an action.
                checkoutFragment.refreshDeliveryState();
                checkoutFragment.refreshTotalsAfterAction();
                return null;
            case 12:
                CustomerViewModel customerViewModel = checkoutFragment.customerViewModel;
                // Code 12 opens customer details only for a customer that is present and valid.
                // Otherwise FragmentSuspendAction 14 runs and CartCallback 2 receives its result;
                // the cast throws ClassCastException if this fragment is not a CartFragment.
                if (customerViewModel == null || !CheckoutFragment.hasValidCustomer(customerViewModel)) {
                    AsyncUtils.execute(new FragmentSuspendAction(checkoutFragment, 14), new CartCallback((CartFragment) checkoutFragment, 2), checkoutFragment.getViewLifecycleOwner(), null, 24);
                    return null;
                }
                checkoutFragment.openCustomerDetails();
                return null;
            case 13:
                int tag13 = CheckoutFragment.TAG;
                checkoutFragment.getClass();
                // Code 13 always takes the async path, with FragmentSuspendAction 17 and
                // CartCallback 3.
                AsyncUtils.execute(new FragmentSuspendAction(checkoutFragment, 17), new CartCallback((CartFragment) checkoutFragment, 3), checkoutFragment.getViewLifecycleOwner(), null, 24);
                return null;
            case 14:
                int tag14 = CheckoutFragment.TAG;
                checkoutFragment.getClass();
                ReturnDetailsFragment returnDetailsFragment = new ReturnDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("window_size", WindowSize.FULL_SCREEN.INSTANCE);
                bundle.putSerializable("transition_animation", TransitionAnimation.SLIDE_UP.INSTANCE);
                returnDetailsFragment.setArguments(bundle);
                returnDetailsFragment.show(checkoutFragment.getChildFragmentManager(), "ReturnDetailsFragment");
                return null;
            case 15:
                // Code 15 walks the line items once. Items flagged as conflicts are removed, and
                // items whose adjustment conflict is PRICE_LIST get their price list refreshed and
                // tax recomputed. For items A (conflict), B and C (conflict): A goes at index 0, B
                // moves to 0 and is kept, index becomes 1, then C goes and the list ends with only
                // B.
                boolean priceListChanged = false;
                int index = 0;
                // The loop relies on removeItemAt taking the item out of lineItems; otherwise
                // index would stay on the same item and never advance.
                while (index < checkoutFragment.lineItems.size()) {
                    ShoppingCartLineItem lineItem = (ShoppingCartLineItem) checkoutFragment.lineItems.get(index);
                    if (lineItem.isConflictItem()) {
                        // the removed item's place is taken by the next one, so the index stays
                        checkoutFragment.removeItemAt(index, false);
                    } else {
                        if (lineItem.getAdjustmentConflict(checkoutFragment.appHolder) == AdjustmentConflict.PRICE_LIST) {
                            checkoutFragment.refreshPriceList(lineItem.getProductSku());
                            lineItem.priceTax();
                            priceListChanged = true;
                        }
                        index++;
                    }
                }
                // The deferred notice is shown only if at least one price list changed, but totals
                // are recomputed in every case, including after removals alone.
                if (priceListChanged) {
                    checkoutFragment.showDeferred(new androidx.camera.camera2.internal.g_2(14), true);
                }
                checkoutFragment.refreshTotals();
                return null;
            case 16:
                int tag16 = CheckoutFragment.TAG;
                // Code 16 pauses the camera scanner when a barcode fragment exists, then cancels
                // the scan either way.
                CameraBarcodeFragment barcodeFragment = checkoutFragment.domainContext.getCameraScan().scanController.getBarcodeFragment();
                if (barcodeFragment != null) {
                    barcodeFragment.pauseScanner();
                }
                checkoutFragment.cancelScan();
                return null;
            case 17:
                int tag17 = CheckoutFragment.TAG;
                checkoutFragment.getClass();
                // Code 17 blocks the calling thread on FragmentSuspendAction 13; a true result
                // ends the step with nothing shown.
                if (((Boolean) AsyncUtils.runBlocking(new FragmentSuspendAction(checkoutFragment, 13))).booleanValue()) {
                    return null;
                }
                if (checkoutFragment.customerViewModel == null) {
                    // The store name is lowercased with the default locale before it is placed in
                    // the message.
                    checkoutFragment.cartHolder.showError(checkoutFragment.domainContext.formatString(2132021401, checkoutFragment.appHolder.getStoreName().toLowerCase()));
                    return null;
                }
                if (checkoutFragment.cart.requiresCustomer()) {
                    CustomerViewModel customerViewModel2 = checkoutFragment.customerViewModel;
                    // When the cart requires a customer, a customer whose id equals the WLKCUSTID
                    // switch value counts as no customer.
                    if (customerViewModel2 == null || customerViewModel2.getId() == CartHolder.getInstance().getSettings().getSwitch("WLKCUSTID").longValue()) {
                        checkoutFragment.messagesUtil.showError(checkoutFragment.getString(2132018347));
                        return null;
                    }
                }
                // Carts that are not order-to-bill always switch to DELIVERY mode. Order-to-bill
                // carts switch to SHIPPING_ADDRESS only when a shipping address is required, and
                // otherwise keep their mode.
                if (!checkoutFragment.cart.isOrderToBill()) {
                    checkoutFragment.setDeliveryOptionMode(DeliveryOptionMode.DELIVERY);
                    return null;
                }
                if (!checkoutFragment.isShippingAddressRequired()) {
                    return null;
                }
                checkoutFragment.setDeliveryOptionMode(DeliveryOptionMode.SHIPPING_ADDRESS);
                return null;
            case 18:
                int tag18 = CheckoutFragment.TAG;
                // Code 18 resets the toolbar and its left icon before handing control to the
                // activity's back handling.
                checkoutFragment.setToolbarState(true, false);
                checkoutFragment.toolbar.setLeftIcon(ContextHelper.getDrawable(checkoutFragment.getContext(), 2131231294));
                checkoutFragment.getActivity().onBackPressed();
                return null;
            case 19:
                int tag19 = CheckoutFragment.TAG;
                // Code 19 stops with an error when j_2.A returns false for appHolder and
                // RECALL_CART.
                if (!androidx.recyclerview.widget.j_2.A(checkoutFragment.appHolder, "RECALL_CART")) {
                    checkoutFragment.messagesUtil.showError(checkoutFragment.getString(2132018877));
                    return null;
                }
                // The held-invoice flow runs only when the blocking FragmentSuspendAction 20
                // returns false; a true result ends the step silently.
                if (!((Boolean) AsyncUtils.runBlocking(new FragmentSuspendAction(checkoutFragment, 20))).booleanValue()) {
                    CameraBarcodeFragment scanFragment = checkoutFragment.domainContext.getCameraScan().scanController.getBarcodeFragment();
                    if (scanFragment != null) {
                        scanFragment.pauseScanner();
                    }
                    CartManager cartManager = checkoutFragment.domainContext.getCartManager();
                    FragmentManager fragmentManager = checkoutFragment.getChildFragmentManager();
                    cartManager.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                    // This runs only while ClickGuard is not blocked. An uninitialized repository
                    // or appContext throws UninitializedPropertyAccessException, and an empty
                    // held-cart list shows a toast. Otherwise HeldInvoiceDialogFragment goes to
                    // the child fragment manager through d7_2.n.
                    if (!ClickGuard.isBlocked()) {
                        ShoppingCartRepository shoppingCartRepository = cartManager.shoppingCartRepository;
                        if (shoppingCartRepository == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shoppingCartRepository");
                            throw null;
                        }
                        if (shoppingCartRepository.getHeldCarts().isEmpty()) {
                            AppContext appContext = cartManager.appContext;
                            if (appContext == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            MessageToast messageToast = new MessageToast(appContext.context);
                            AppContext appContext2 = cartManager.appContext;
                            if (appContext2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            messageToast.show(appContext2.getString(2132021143));
                        } else {
                            d7_2.n(new HeldInvoiceDialogFragment(), fragmentManager, "HeldInvoiceDialogFragment");
                        }
                    }
                }
                return null;
            case 20:
                int tag20 = CheckoutFragment.TAG;
                // Code 20 opens held invoices directly, without the checks of code 19.
                checkoutFragment.openHeldInvoices();
                return null;
            case 21:
                int tag21 = CheckoutFragment.TAG;
                // Code 21 and every unmatched code, 22 among them, proceed straight to checkout.
                checkoutFragment.proceedCheckout();
                return null;
            default:
                int tagDefault = CheckoutFragment.TAG;
                checkoutFragment.proceedCheckout();
                return null;
        }
    }
}
