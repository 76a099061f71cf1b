/*
 * One callback class stands for many small checkout-fragment tasks, picked by caseIndex. Most
 * indexes are suspending bodies: obj is the Continuation, and the call's result, possibly the
 * COROUTINE_SUSPENDED marker, is returned unchanged so the coroutine can resume. Indexes 2, 7, 10
 * and 18 instead receive a plain value in obj and act on it at once. Every task reaches the
 * fragment's repositories, session and use cases through its fields, so it acts on whatever the
 * fragment holds at call time.
 */
package com.rennero.sellquick.commonclient.fragments;

import androidx.activity.ComponentActivity;

import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import com.dalnovik.library.ui.customAppBar.AppBarConfig;
import com.rennero.sellquick.commonclient.SalesCartController;
import com.rennero.sellquick.priceLevel.data.repository.PriceLevelRepositoryImpl;
import com.rennero.sellquick.deliveryAddress.data.repository.DeliveryAddressRepository;
import com.rennero.sellquick.printer.PrinterHelper;
import com.rennero.sellquick.stagedChanges.data.repository.StagedChangesRepository;
import com.rennero.sellquick.utils.CartSessionUtils;

import functions.ResultCallback;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FragmentSuspendAction implements ResultCallback {
    // Selects which action invoke performs.
    public final int caseIndex;
    public final CheckoutFragment fragment;

    public FragmentSuspendAction(CheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fetched up front because several branches share these singletons.
        PrinterHelper printerHelper = PrinterHelper.INSTANCE;
        CartSessionUtils cartSessionUtils = CartSessionUtils.INSTANCE;
        int i = this.caseIndex;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (i) {
            case 0:
                // Indexes 0 and 3 do the same thing: run the fragment's pending task.
                return checkoutFragment.pendingTask.execute((Continuation) obj);
            case 1:
                return ((DeliveryAddressRepository) checkoutFragment.domainContext.getDeliveryAddressRepository()).refreshAddresses((Continuation) obj);
            case 2:
                // Here obj is an Integer result, not a Continuation; it goes to handleResult and
                // null is returned.
                Integer num = (Integer) obj;
                int i2 = CheckoutFragment.INIT_MARKER;
                checkoutFragment.getClass();
                checkoutFragment.handleResult(num);
                return null;
            case 3:
                return checkoutFragment.pendingTask.execute((Continuation) obj);
            case 4:
                // Reloads the cart's current price level; index 12 makes the same call.
                return ((PriceLevelRepositoryImpl) checkoutFragment.priceLevelRepository).loadPriceLevel(checkoutFragment.shoppingCart.getPriceLevelId(), true, (Continuation) obj);
            case 5:
                return checkoutFragment.domainContext.getStagedChangesUseCase().execute((Continuation) obj);
            case 6:
                Object obj2 = ((StagedChangesRepository) checkoutFragment.domainContext.getStagedChangesUseCase().repository).reset((Continuation) obj);
                // When reset finishes at once, its value is replaced by Unit; if it suspended, the
                // marker is passed back so the caller suspends too.
                return obj2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj2;
            case 7:
                // The AppBarConfig argument is not used; the call acts as back navigation on the
                // host activity, skipped when the fragment has no activity.
                AppBarConfig appBarConfig = (AppBarConfig) obj;
                int i3 = CheckoutFragment.INIT_MARKER;
                ComponentActivity activity = checkoutFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return null;
            case 8:
                return checkoutFragment.cartLoader.load((Continuation) obj);
            case 9:
                return checkoutFragment.syncUseCase.execute(checkoutFragment.domainContext, (Continuation) obj);
            case 10:
                ArrayList condensedActionButtons = (ArrayList) obj;
                SalesCartController salesCartController = checkoutFragment.salesCartController;
                salesCartController.getClass();
                // Throws NullPointerException for a null list before anything is combined.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(condensedActionButtons, "condensedActionButtons");

                // The value returned is y_2.s0 applied to the condensed buttons and to the
                // controller's settings.actionButtons passed through J7_2.m.
                return kotlin.collections.y_2.s0(condensedActionButtons, (Collection) J7_2.m(salesCartController.getSettings().actionButtons));
            case 11:
                String sourceTag = checkoutFragment.getSourceTag();
                return checkoutFragment.shoppingCart.updateCustomer(checkoutFragment.shoppingCart.getLineItems(), checkoutFragment.customerViewModel, checkoutFragment.domainContext, sourceTag, (Continuation) obj);
            case 12:
                return ((PriceLevelRepositoryImpl) checkoutFragment.priceLevelRepository).loadPriceLevel(checkoutFragment.shoppingCart.getPriceLevelId(), true, (Continuation) obj);
            case 13:
                // Indexes 13, 17, 19 and 20 all perform this same session refresh.
                return cartSessionUtils.refresh(checkoutFragment.cartSession, (Continuation) obj);
            case 14:
                // The customer step: the cart takes a customer (true) unless it is an exchange, whose customer is the return's.
                return !((Boolean) cartSessionUtils.refresh(checkoutFragment.cartSession, (Continuation) obj));
            case 15:
                // Printer sync; SaleCompletionHandler launches this index after a successful sale.
                return printerHelper.syncPrinters(checkoutFragment.domainContext, (Continuation) obj);
            case 16:
                // Saves price level id 0 through the repository, unlike indexes 4 and 12, which
                // load the cart's current id.
                return ((PriceLevelRepositoryImpl) checkoutFragment.priceLevelRepository).savePriceLevel(0L, "", (Continuation) obj);
            case 17:
                return cartSessionUtils.refresh(checkoutFragment.cartSession, (Continuation) obj);
            case 18:
                Boolean bool = (Boolean) obj;
                int i4 = CheckoutFragment.INIT_MARKER;
                checkoutFragment.getClass();
                // Unboxing requires a non-null Boolean; false leaves the view unchanged.
                if (bool.booleanValue()) {
                    checkoutFragment.refreshView();
                }
                return null;
            case 19:
                return cartSessionUtils.refresh(checkoutFragment.cartSession, (Continuation) obj);
            case 20:
                return cartSessionUtils.refresh(checkoutFragment.cartSession, (Continuation) obj);
            default:
                // Any index outside 0 to 20, including negatives, loads printers.
                return printerHelper.loadPrinters(checkoutFragment.domainContext, (Continuation) obj);
        }
    }
}
