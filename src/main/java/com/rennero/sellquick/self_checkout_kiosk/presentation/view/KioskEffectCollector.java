/*
 * Turns each kiosk effect taken from a flow into an action on the sales screen: navigation, cart
 * changes, loading and lock flags, toasts, authentication prompts and approval sheets. emit checks
 * the effect against the known effect types in one if/else chain, so at most one branch runs per
 * emission and an effect that matches no branch is dropped. Most branches reach the SalesActivity
 * or its CartFragment by casting one of the injected handlers to SalesEffectHandler, and the
 * cart-fragment branches do nothing when no fragment is attached. The Compose state objects passed
 * in are written in place, so any other holder of the same objects sees the new values.
 */
package com.rennero.sellquick.self_checkout_kiosk.presentation.view;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.biometric.BiometricPrompt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.effect.b0_2;

import callbacks.KioskCartHandler;
import callbacks.KioskLineItemHandler;
import callbacks.KioskMoreOptionHandler;
import callbacks.KioskSalesHandler;
import callbacks.KioskTagHandler;

import com.rennero.library.utils.androidgftutils.CoroutineHelper;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.rennero.sellquick.checkout_approval.domain.model.ApprovalInfo;
import com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload;
import com.rennero.sellquick.checkout_approval.domain.model.UiPayload;
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper;
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment;
import com.rennero.sellquick.commonclient.fragments.CartApprovalCallback;
import com.rennero.sellquick.commonclient.fragments.CartFragment;
import com.rennero.sellquick.commonclient.fragments.FragmentUtils;
import com.rennero.sellquick.commonclient.fragments.LineItemDiscountFunction;
import com.rennero.sellquick.commondomain.constants.CartMode;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.mvvm.sales.SalesActivity;
import com.rennero.sellquick.mvvm.sales.SalesEffectHandler;
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel;
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskToastAnimationType;
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskToastDuration;
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskToastHost;
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskToastMessage;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.AddProductEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ApprovalGrantedEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.AuthenticateEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.CartItemsLoadedEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ClearCartEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ClearSelectionEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.CloseTagEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.DismissLoadingEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.DoSyncEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ExitEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HandleInactivityEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HideCartEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HideLoadingEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.IncrementCounterEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ItemSelectedEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskUiState;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.MoreOptionType;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.OpenMoreOptionEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.OpenTagEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ProcessBarcodeEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.RemoveCartItemEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.RequestLineItemRemovalApprovalEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ResetEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ReturnHomeEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.SetLineItemQuantityEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowErrorEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowErrorToastEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowKioskLockEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowMessageEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowSummaryEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowToastMessageEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.TagType;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ToggleCartEffect;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType;
import com.rennero.sellquick.self_checkout_kiosk.utils.KioskTimeoutHelper;
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2;
import com.dalnovik.library.uicomponents.MessageDisplay;

import functions.NoArgFunction;
import functions.ResultCallback;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.D_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects {@link KioskEffect} emissions and dispatches each one to the matching handler.
 */
public final class KioskEffectCollector implements FlowCollector<KioskEffect> {

    /**
     * Passed to KioskTimeoutHelper.start when the lock effect arrives and that start actually
     * runs; no other branch uses it.
     */
    public final D_2                                 coroutineScope;
    public final Context                             context;
    /**
     * May be null. The authenticate branch then skips the prompt entirely; otherwise it hosts the
     * BiometricPrompt and supplies the keyguard system service.
     */
    public final FragmentActivity                    fragment;
    /**
     * Every branch that uses it casts it to SalesEffectHandler to reach its activity, so at
     * runtime it must be that class or the cast throws ClassCastException.
     */
    public final KioskSalesHandler                   salesHandler;
    /**
     * Used only by the line-item branches (approval granted, removal approval, item removal,
     * quantity and barcode), which cast it to SalesEffectHandler to get the activity's cart
     * fragment.
     */
    public final KioskLineItemHandler                salesDispatcher;
    /**
     * Cast to SalesEffectHandler only by the more-option branch, which opens cart-fragment
     * selectors.
     */
    public final KioskMoreOptionHandler              moreOptionHandler;
    /**
     * Cast to SalesEffectHandler by the open-tag and close-tag branches.
     */
    public final KioskTagHandler                     tagHandler;
    /**
     * Cast to SalesEffectHandler by the toggle-cart and summary branches.
     */
    public final KioskCartHandler                    cartHandler;
    public final KioskTimeoutHelper                  kioskHelper;
    public final KioskToastHost                      toastHost;
    public final MessageDisplay                      messageDisplay;
    /**
     * Shared flag that this class both reads and writes. The dismiss, hide, cart-loaded, error and
     * authenticate branches pass false for it to ArticlesRecentCollector.setBooleanState. The lock
     * branch reads it and sets it true, so a null value would throw NullPointerException when it
     * is unboxed there.
     */
    public final MutableState<Boolean>               loadingState;
    /**
     * Only ever set to true here, and only by the return-home branch while the view type is HOME;
     * resetting it is left to whoever else holds it.
     */
    public final MutableState<Boolean>               homeFlag;
    public final MutableIntState                     counter;
    /**
     * Raw State whose value the return-home branch casts to KioskUiState; a value of any other
     * type would throw ClassCastException there.
     */
    public final State                               uiState;
    /**
     * Replaced wholesale with the list carried by a cart-items-loaded effect, not merged with the
     * old contents.
     */
    public final MutableState<List<?>>               cartItems;
    /**
     * Used only below API level 30, to launch the device-credential confirmation intent from
     * KeyguardManager.
     */
    public final ManagedActivityResultLauncher<Intent, ?> biometricLauncher;
    /**
     * Reused in two places: it is wrapped in a BiometricAuthCallback for the API 30+ prompt, and
     * in the result wrapper handed to the line-item quantity task.
     */
    public final ResultCallback                      onAuthSuccess;

    /**
     * The parameter order differs from the field order, so callers must match arguments by
     * position against this signature. Each argument is stored unchanged. Of the stored
     * references, only fragment is later tested for null.
     */
    public KioskEffectCollector(
            KioskSalesHandler                   salesHandler,
            MessageDisplay                      messageDisplay,
            Context                             context,
            KioskTimeoutHelper                  kioskHelper,
            D_2                                 coroutineScope,
            KioskToastHost                      toastHost,
            FragmentActivity                    fragment,
            ManagedActivityResultLauncher<Intent, ?> biometricLauncher,
            KioskLineItemHandler                salesDispatcher,
            KioskCartHandler                    cartHandler,
            KioskTagHandler                     tagHandler,
            KioskMoreOptionHandler              moreOptionHandler,
            MutableState<Boolean>               loadingState,
            MutableState<List<?>>               cartItems,
            ResultCallback                      onAuthSuccess,
            MutableIntState                     counter,
            State                               uiState,
            MutableState<Boolean>               homeFlag) {
        this.salesHandler      = salesHandler;
        this.messageDisplay    = messageDisplay;
        this.context           = context;
        this.kioskHelper       = kioskHelper;
        this.coroutineScope    = coroutineScope;
        this.toastHost         = toastHost;
        this.fragment          = fragment;
        this.biometricLauncher = biometricLauncher;
        this.salesDispatcher   = salesDispatcher;
        this.cartHandler       = cartHandler;
        this.tagHandler        = tagHandler;
        this.moreOptionHandler = moreOptionHandler;
        this.loadingState      = loadingState;
        this.cartItems         = cartItems;
        this.onAuthSuccess     = onAuthSuccess;
        this.counter           = counter;
        this.uiState           = uiState;
        this.homeFlag          = homeFlag;
    }

    /**
     * Singleton effects are matched with Objects.equals against their INSTANCE, and effects that
     * carry data are matched with instanceof and then read. The method does all its work
     * synchronously and never suspends on $completion, so the next emission is handled only after
     * the chosen branch returns.
     */
    @Override
    public Object emit(KioskEffect effect, Continuation<? super Unit> $completion) {
        if (effect instanceof AddProductEffect) {
            ProductUiModel item = ((AddProductEffect) effect).Item;
            ((SalesEffectHandler) salesHandler).onAddProduct(item);
        } else if (effect instanceof ItemSelectedEffect) {
            String id = ((ItemSelectedEffect) effect).Item;
            ((SalesEffectHandler) salesHandler).onItemSelected(id);
        } else if (Objects.equals(effect, ExitEffect.INSTANCE)) {
            ((SalesEffectHandler) salesHandler).activity.navigateToKioskHome(null);
        } else if (Objects.equals(effect, ClearSelectionEffect.INSTANCE)) {
            ((SalesEffectHandler) salesHandler).onClearSelection();
        } else if (Objects.equals(effect, ClearCartEffect.INSTANCE)) {
            // Logged as in progress before the cart is touched, so the log entry appears even if a
            // later step throws.
            AppLogger.log(LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_CART_CLEAR,
                    LogStatus.IN_PROGRESS, null, "ClearCart effect received \u2014 clearing kiosk cart", 16);
            // The order matters here. The view model is cleared first, then the fragment is
            // refreshed from that emptied state, keeping its exchange-mode setting and passing
            // false, and only then does the screen return to kiosk home. Unlike the other cart
            // branches, this one uses requireCartFragment rather than a null-checked
            // getCartFragment.
            SalesActivity activity = ((SalesEffectHandler) salesHandler).activity;
            activity.getCartViewModel().clearCart();
            CartFragment cartFragment = activity.requireCartFragment();
            cartFragment.refreshCart(cartFragment.cartSession.isExchangeMode(), false);
            activity.navigateToKioskHome(null);
        } else if (Objects.equals(effect, DismissLoadingEffect.INSTANCE)) {
            // Ends the loading state and then shows a fixed resource message through
            // messageDisplay. The hide-loading branch below ends the loading state without any
            // message.
            ArticlesRecentCollector.setBooleanState(loadingState, false);
            messageDisplay.showMessage(context.getString(2132019084));
        } else if (Objects.equals(effect, HideLoadingEffect.INSTANCE)) {
            ArticlesRecentCollector.setBooleanState(loadingState, false);
        } else if (Objects.equals(effect, DoSyncEffect.INSTANCE)) {
            // Logged as started just before the activity's startSync call.
            AppLogger.log(LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_SYNC,
                    LogStatus.STARTED, null, "DoSync effect received \u2014 starting sync from kiosk", 16);
            ((SalesEffectHandler) salesHandler).activity.startSync();
        } else if (Objects.equals(effect, HandleInactivityEffect.INSTANCE)) {
            // On a timeout, a non-empty cart is put on hold under "Kiosk" with true as the second
            // argument before the activity resets to idle. If there is no active cart, or the cart
            // is empty, nothing is held but the reset still runs.
            SalesActivity activity = ((SalesEffectHandler) salesHandler).activity;
            AppLogger.log(LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_INACTIVITY,
                    LogStatus.TIMEOUT, null, "HandleInactivity effect received", 16);
            if (activity.activeCart != null && !activity.getCartViewModel().isCartEmpty()) {
                activity.getCartViewModel().holdCart("Kiosk", true);
            }
            activity.resetToIdle();
        } else if (Objects.equals(effect, ShowKioskLockEffect.INSTANCE)) {
            // Acts as a one-shot guard. While loadingState is already true, repeated lock effects
            // start no second timeout. The timeout helper is started before the flag flips to
            // true.
            if (!((Boolean) loadingState.getValue()).booleanValue()) {
                KioskTimeoutHelper.start(kioskHelper, coroutineScope);
                loadingState.setValue(true);
            }
        } else if (Objects.equals(effect, ShowErrorToastEffect.INSTANCE)) {
            // Shows a fixed resource string. The effect carries no message of its own.
            messageDisplay.showMessage(context.getString(2132018034));
        } else if (Objects.equals(effect, ResetEffect.INSTANCE)) {
            ((SalesEffectHandler) salesHandler).activity.resetKiosk();
        } else if (effect instanceof CartItemsLoadedEffect) {
            // Ends loading before publishing the items, so the list arrives with the loading flag
            // already false.
            ArticlesRecentCollector.setBooleanState(loadingState, false);
            List list = ((CartItemsLoadedEffect) effect).items;
            cartItems.setValue(list);
        } else if (effect instanceof ShowErrorEffect) {
            ArticlesRecentCollector.setBooleanState(loadingState, false);
            ShowErrorEffect showErrorEffect = (ShowErrorEffect) effect;
            // The text is the error's string resource when one is found, otherwise the error's own
            // text, otherwise "".
            Number num = p5_2.m(showErrorEffect.error);
            String string;
            // Prefer the error's string resource, then its own message, then an empty text.
            if (num == null || (string = context.getString(num.intValue())) == null) {
                string = p5_2.h(showErrorEffect.error);
                if (string == null) {
                    string = "";
                }
            }
            // Shown through the toast host's default style with a fixed red error icon and LONG
            // duration; 4 is passed as the final argument unchanged.
            KioskToastHost toastHost2 = toastHost;
            Integer errorIconRedRes = Integer.valueOf(2131231466);
            KioskToastDuration errorToastDuration = KioskToastDuration.LONG;
            KioskToastHost.showDefault(toastHost2, string, errorIconRedRes, errorToastDuration, 4);
        } else if (Objects.equals(effect, AuthenticateEffect.INSTANCE)) {
            // Loading is ended first, even when fragment is null and no prompt follows.
            ArticlesRecentCollector.setBooleanState(loadingState, false);
            FragmentActivity fragment2 = fragment;
            if (fragment2 != null) {
                Context context2 = context;
                // The title and subtitle both come from string resources and are used by both the
                // keyguard path and the BiometricPrompt path.
                String biometricTitle = context2.getString(2132019082);
                String biometricSubtitle = FragmentUtils.getCheckedString(biometricTitle, "getString(...)",
                        context2, 2132019080, "getString(...)");
                // Below Android 11 the device credential screen is used instead of BiometricPrompt.
                if (Build.VERSION.SDK_INT < 30) {
                    // If the keyguard service is missing or returns no intent, nothing is launched
                    // and no callback fires, so the effect ends silently.
                    Object systemService = fragment2.getSystemService("keyguard");
                    KeyguardManager kmObject = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
                    Intent authIntent = kmObject != null ? kmObject.createConfirmDeviceCredentialIntent(biometricTitle, biometricSubtitle) : null;
                    if (authIntent != null) {
                        biometricLauncher.launch(authIntent);
                    }
                } else {
                    // Callbacks from the prompt run on the main-thread executor of the host
                    // activity. A successful result reaches onAuthSuccess through
                    // BiometricAuthCallback.
                    Executor executor = ContextCompat.getMainExecutor(fragment2);
                    ResultCallback onSuccess = onAuthSuccess;
                    BiometricAuthCallback callback = new BiometricAuthCallback(onSuccess);
                    // The allowed-authenticators value is passed through as a constant. setTitle
                    // is required before build, and both texts match the keyguard path.
                    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                            .setTitle(biometricTitle)
                            .setSubtitle(biometricSubtitle)
                            .setAllowedAuthenticators(32783)
                            .build();
                    new BiometricPrompt(fragment2, executor, callback).authenticate(promptInfo);
                }
            }
        } else if (Objects.equals(effect, IncrementCounterEffect.INSTANCE)) {
            // Read, add one and write back. For example, a counter at 3 becomes 4.
            counter.setIntValue(counter.getIntValue() + 1);
        } else if (Objects.equals(effect, ShowMessageEffect.INSTANCE)) {
            messageDisplay.showMessage(context.getString(2132020730));
        } else if (Objects.equals(effect, ReturnHomeEffect.INSTANCE)) {
            // Only acts while the current view type is HOME. In any other view the effect is
            // ignored, and homeFlag keeps its current value.
            if (((KioskUiState) uiState.getValue()).viewType == ViewType.HOME) {
                homeFlag.setValue(true);
            }
        } else if (Objects.equals(effect, HideCartEffect.INSTANCE)) {
            SalesActivity activity = ((SalesEffectHandler) salesHandler).activity;
            // Hides the cart by asking the activity directly. No cart fragment lookup is needed.
            activity.setCartVisible(false);
        } else if (effect instanceof ApprovalGrantedEffect) {
            // Forwards the effect's callback with Boolean.TRUE to the cart fragment's
            // applyApproval. If no fragment is attached, the approval is dropped.
            NoArgFunction noArgFunction = ((ApprovalGrantedEffect) effect).onApproved;
            CartFragment cartFragment = ((SalesEffectHandler) salesDispatcher).activity.getCartFragment();
            if (cartFragment != null) {
                cartFragment.applyApproval(Boolean.TRUE, noArgFunction);
            }
        } else if (effect instanceof RequestLineItemRemovalApprovalEffect) {
            NoArgFunction noArgFunction2 = ((RequestLineItemRemovalApprovalEffect) effect).onApproved;
            CartFragment cartFragment = ((SalesEffectHandler) salesDispatcher).activity.getCartFragment();
            if (cartFragment != null) {
                // When approvals are disabled in the fragment's settings, an error toast is shown
                // and no approval sheet or request record is created.
                if (!cartFragment.approvalConfig.getSettings().isEnabled()) {
                    cartFragment.toaster.showError(cartFragment.getString(2132018031));
                } else {
                    String cartMode = cartFragment.getCartMode();
                    String tagId;
                    // Exchange mode overrides the cart mode with a fixed tag and a fixed entity id
                    // "6". In any other mode, both values are derived from getCartMode through
                    // CartMode.
                    if (cartFragment.cartSession.isExchangeMode()) {
                        tagId = "EXCHANGE_REMOVE_LINE_ITEM_FROM_CART";
                    } else {
                        tagId = CartMode.getApprovalTagForLineItemRemoveByCartMode(cartMode);
                    }
                    // The UI payload carries a title from a fragment string resource and an empty
                    // list.
                    UiPayload uiPayload = new UiPayload(cartFragment.getString(2132017934), new ArrayList());
                    ApprovalInfo approvalInfo = new ApprovalInfo();
                    approvalInfo.setTagId(tagId);
                    // The single ApprovalInfo carries the chosen tag and the value from b0_2.G()
                    // as its approved-at field.
                    approvalInfo.setApprovedAt(b0_2.G());
                    NetworkPayload networkPayload = new NetworkPayload();
                    networkPayload.setApprovalEntityId(cartFragment.cartSession.isExchangeMode() ? "6"
                            : CartMode.getApprovalEntityIdByCartMode(cartMode));
                    // The network payload ties the request to the cart session through its entity
                    // client uid and to the entity id chosen above.
                    networkPayload.setEntityClientUid(cartFragment.cartSession.getEntityClientUid());
                    // Single-entry, read-only approval list.
                    ArrayList approvals = new ArrayList<>(1);
                    approvals.add(Objects.requireNonNull(approvalInfo));
                    networkPayload.setApprovals(Collections.unmodifiableList(approvals));
                    // The request is recorded with the same mode and tag before the sheet is
                    // shown. The CartApprovalCallback gets the same pair plus the effect's
                    // onApproved.
                    ApprovalHelper.recordApprovalRequest(cartMode, tagId);
                    CartApprovalCallback approvalCallback = new CartApprovalCallback(cartFragment,
                            cartMode, tagId, noArgFunction2);
                    // The two payloads travel as Parcelables under fixed keys. The callback is
                    // instead assigned straight to the sheet's field, because a callback object
                    // cannot be placed in the Bundle.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("checkout-approval-ui-bundle", uiPayload);
                    bundle.putParcelable("checkout-approval-network-bundle", networkPayload);
                    ApprovalBottomSheetDialogFragment approvalSheet = new ApprovalBottomSheetDialogFragment();
                    approvalSheet.setArguments(bundle);
                    approvalSheet.approvalCallback = approvalCallback;
                    // The sheet is shown in the cart fragment's child fragment manager under a
                    // fixed tag.
                    approvalSheet.show(cartFragment.getChildFragmentManager(),
                            "CheckoutApprovalBottomSheetDialogFragment");
                }
            }
        } else if (effect instanceof RemoveCartItemEffect) {
            // A null item id, a missing fragment or an empty line-item list skips the removal.
            String itemId = ((RemoveCartItemEffect) effect).itemId;
            CartFragment cartFragment = ((SalesEffectHandler) salesDispatcher).activity.getCartFragment();
            if (cartFragment != null && itemId != null) {
                ArrayList lineItems = cartFragment.lineItems;
                if (lineItems != null && !lineItems.isEmpty()) {
                    int index = cartFragment.indexOfLineItem(itemId);
                    // The index is bounds-checked before removal. For example, with 3 items an
                    // index of -1, meaning not found, or of 3 is ignored, while an index from 0 to
                    // 2 removes that line.
                    if (index >= 0 && index < lineItems.size()) {
                        cartFragment.removeLineItem(index);
                    }
                }
            }
        } else if (effect instanceof SetLineItemQuantityEffect) {
            SetLineItemQuantityEffect setLineItemQuantityEffect = (SetLineItemQuantityEffect) effect;
            // The wrapper around onAuthSuccess is built before any lookup, even if the later
            // checks skip the update.
            double quantity = setLineItemQuantityEffect.quantity;
            SelfCheckoutContainerViewKt$SelfCheckoutContainerView$4$1$1$2 onResult =
                    new SelfCheckoutContainerViewKt$SelfCheckoutContainerView$4$1$1$2(onAuthSuccess);
            CartFragment cartFragment = ((SalesEffectHandler) salesDispatcher).activity.getCartFragment();
            if (cartFragment != null) {
                String uniqueId = setLineItemQuantityEffect.uniqueId;
                if (uniqueId != null) {
                    ArrayList lineItems = cartFragment.lineItems;
                    // Besides a matching line item, the update also needs the fragment's
                    // lineItemAdapter to be non-null. Otherwise the quantity change is dropped
                    // silently.
                    if (lineItems != null && !lineItems.isEmpty() && cartFragment.lineItemAdapter != null) {
                        int index = cartFragment.indexOfLineItem(uniqueId);
                        // With 4 lines and a found index of 2, the third line is taken. A null
                        // entry at that index is also skipped.
                        if (index >= 0 && index < lineItems.size()) {
                            ShoppingCartLineItem item = (ShoppingCartLineItem) lineItems.get(index);
                            if (item != null) {
                                LineItemDiscountFunction task = new LineItemDiscountFunction(cartFragment,
                                        quantity, item, onResult);
                                // The quantity update runs as a coroutine on the main dispatcher,
                                // tied to the cart fragment. The effect handler returns before the
                                // task finishes, and the result reaches onResult later.
                                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                                CoroutineHelper.launchOnDispatcher(task, null, cartFragment, mainDispatcher, 16);
                            }
                        }
                    }
                }
            }
        } else if (effect instanceof ProcessBarcodeEffect) {
            // The scanned code is passed to the cart fragment as is. Without an attached fragment
            // the scan is dropped.
            String code = ((ProcessBarcodeEffect) effect).code;
            CartFragment cartFragment = ((SalesEffectHandler) salesDispatcher).activity.getCartFragment();
            if (cartFragment != null) {
                cartFragment.processBarcode(code);
            }
        } else if (Objects.equals(effect, ToggleCartEffect.INSTANCE)) {
            // Calls updateCartView with false. The effect name says toggle, but no visibility
            // state is read here.
            CartFragment cartFragment = ((SalesEffectHandler) cartHandler).activity.getCartFragment();
            if (cartFragment != null) {
                cartFragment.updateCartView(false);
            }
        } else if (Objects.equals(effect, ShowSummaryEffect.INSTANCE)) {
            // Shows the summary only when a cart fragment is attached.
            CartFragment cartFragment = ((SalesEffectHandler) cartHandler).activity.getCartFragment();
            if (cartFragment != null) {
                cartFragment.showSummary();
            }
        } else if (effect instanceof OpenTagEffect) {
            // Each of the three tag types opens its own selector on the cart fragment, and any
            // other tag does nothing. A null tag would throw NullPointerException at the switch.
            TagType tag = ((OpenTagEffect) effect).tag;
            CartFragment cartFragment = ((SalesEffectHandler) tagHandler).activity.getCartFragment();
            if (cartFragment != null) {
                switch (tag) {
                    case SALES_PERSON:
                        cartFragment.salesPersonSelector.open();
                        break;
                    case DELIVERY_ADDRESS:
                        cartFragment.deliveryAddressSelector.open();
                        break;
                    case TRANSACTION_PRICE_LEVEL:
                        cartFragment.priceLevelSelector.open();
                        break;
                    default:
                        break;
                }
            }
        } else if (effect instanceof CloseTagEffect) {
            // Mirrors the open-tag branch. Each of the three tag types clears its value on the
            // cart fragment instead of opening a selector.
            TagType tag2 = ((CloseTagEffect) effect).tag;
            CartFragment cartFragment = ((SalesEffectHandler) tagHandler).activity.getCartFragment();
            if (cartFragment != null) {
                switch (tag2) {
                    case SALES_PERSON:
                        cartFragment.clearSalesPerson();
                        break;
                    case DELIVERY_ADDRESS:
                        cartFragment.clearDeliveryAddress();
                        break;
                    case TRANSACTION_PRICE_LEVEL:
                        cartFragment.clearPriceLevel();
                        break;
                    default:
                        break;
                }
            }
        } else if (effect instanceof OpenMoreOptionEffect) {
            // Five option types are mapped to selectors. PRICE_LIST reuses the price-level
            // selector and DELIVERY_OPTION reuses the delivery-address selector, the same
            // selectors the tag branch opens. Any other type does nothing.
            MoreOptionType moreOptionType = ((OpenMoreOptionEffect) effect).type;
            CartFragment cartFragment = ((SalesEffectHandler) moreOptionHandler).activity.getCartFragment();
            if (cartFragment != null) {
                switch (moreOptionType) {
                    case CUSTOMER:
                        cartFragment.customerSelector.open();
                        break;
                    case SALES_PERSON:
                        cartFragment.salesPersonSelector.open();
                        break;
                    case PRICE_LIST:
                        cartFragment.priceLevelSelector.open();
                        break;
                    case DELIVERY_OPTION:
                        cartFragment.deliveryAddressSelector.open();
                        break;
                    case DISCOUNT:
                        cartFragment.discountSelector.open();
                        break;
                    default:
                        break;
                }
            }
        } else if (effect instanceof ShowToastMessageEffect) {
            // The toast title comes from a fixed resource and the body from the effect's message,
            // with the FALL_DOWN animation. It is queued with enqueue rather than shown through
            // showDefault as error toasts are.
            String string2 = context.getString(2132019104);
            String str = ((ShowToastMessageEffect) effect).message;
            KioskToastAnimationType kioskToastAnimationType = KioskToastAnimationType.FALL_DOWN;
            KioskToastMessage message = new KioskToastMessage(
                    string2, null, str, kioskToastAnimationType, null, null, 48);
            toastHost.enqueue(message);
        }
        // Unit.INSTANCE is returned for every effect, handled or not, so the flow never sees this
        // call suspend.
        return Unit.INSTANCE;
    }
}
