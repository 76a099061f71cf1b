/*
 * Dispatches many unrelated callback interfaces through one class. Each instance holds a target
 * object and an integer tag, both fixed at construction and shared by every method. Each interface
 * method casts target to the type that method and tag expect, then either forwards the call or
 * does the work inline. That work covers activity results (speech, cart edits, bill discounts,
 * delivery details, kiosk admin approval, permissions), cue encoding, list mapping, chat trigger
 * broadcasts, frame-processing errors, window insets, tab labels, directory counting and script
 * execution. The creator must pair each tag with a target of the matching type for the interface
 * the instance is registered under, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.A_2;
import androidx.camera.core.V_2;
import androidx.core.view.D_2;
import androidx.core.view.R0_2;
import androidx.core.view.T0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.k0_2;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.container.w_2;
import androidx.media3.effect.A0_2;
import androidx.media3.effect.Q_2;
import androidx.media3.effect.b0_2;
import androidx.media3.effect.i0_2;

import broadcast.LocalBroadcastHelper;

import captions.CaptionReader;

import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.rennero.permission.Utils.PermissionRequester;
import com.rennero.permission.Utils.PermissionStatus;
import com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment;
import com.rennero.sellquick.common.speech.SpeechRecognizerHelper;
import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.commonclient.fragments.CartFragment;
import com.rennero.sellquick.commonclient.fragments.TaskRunnable;
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity;
import com.rennero.sellquick.commonclient.modals.ProductInfoDialogActivity;
import com.rennero.sellquick.commondomain.utils.FormatterKt;
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.ProductHolder;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.domain.cart.ProductSkuFactory;
import com.rennero.sellquick.mvvm.sales.SalesActivity;
import com.rennero.sellquick.paymentterminal.presentation.KioskDynamicPaymentFragment;
import com.rennero.sellquick.priceManagement.helper.PriceResolutionHelper;
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl;
import com.rennero.sellquick.product.domain.model.Product;
import com.rennero.sellquick.product.domain.model.SkuDetail;
import com.rennero.sellquick.rating.domain.RatingPrompt;
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.AdminAuthApproved;
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.KioskPaymentAdminAuthViewModel;
import com.rennero.sellquick.session.ui.view.SessionListFragment;
import com.rennero.sellquick.session.ui.view.SessionLongClickListener;
import com.rennero.sellquick.tender.paymentSuccess.PaymentSuccessFragment;
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.I0_2;
import com.dalnovik.library.ui.customAppBar.SplitAppBar;
import com.dalnovik.library.uicomponents.MessageDisplay;
import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.LiveChatUtil;

import completion.CompletionListener;

import counting.Counter;
import counting.CountingSupport;
import counting.CountingVisitor;
import counting.PathCounters;

import cues.CueBuffer;
import cues.CueEntry;
import cues.EncodedCue;

import databinding.PaymentSuccessBinding;
import databinding.ProductInfoDialogBinding;
import databinding.TransactionMasterBinding;

import fileutil.FileHelper;

import frames.FrameErrorListener;

import functions.NoArgFunction;
import functions.ResultCallback;

import insets.InsetValues;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.u_2;
import kotlin.collections.y_2;

import logging.ApiLogger;

import mapping.Mapper;

import media.DataCallback;
import media.MessageQueryCallable;

import okhttp3.Call;
import okhttp3.EventListener;

import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.tools.shell.Global;

import repository.ProductRepository;

import runnables.DispatchRunnable;

import suppliers.IoSupplier;

import tabs.TabConfigurator;
import tabs.TabItem;

import trackerimpl.DefaultItemTracker;

import trackers.TrackerRegistry;

import tracking.ItemTracker;

import tracks.TrackSink;

import triggers.TriggerAction;
import triggers.TriggerStore;

import userinfo.UserInfoListener;

import walking.TreeWalker;

/**
 * Shared implementation of several listener interfaces; {@code tag} selects which behaviour a method runs
 * for the given {@code target}.
 */
public final class MultiCallback implements w_2, DataCallback, Mapper,
        androidx.activity.result.b_2, A_2,
        q0_2, TabConfigurator,
        IoSupplier, TriggerAction,
        com.zoho.livechat.android.ui.fragments.k_2, CompletionListener,
        EventListener.Factory, org.mozilla.javascript.ContextAction,
        Q_2, A0_2, UserInfoListener, D_2
{

    /**
     * Chooses the branch inside the methods that switch on it. The same number means different
     * things in different methods: 0 picks the frame error listener in c, image closing in
     * onTaskComplete, the product dialog spacer in g and ButtonCallback outputs in k. Methods that
     * do not switch ignore it.
     */
    public final int tag;
    /**
     * The object every branch acts on. Its required runtime type depends on the method called and
     * on tag. Only the logout branch of onTaskComplete tolerates null; the other branches cast and
     * use it directly.
     */
    public final Object target;

    /**
     * Arguments come target first, then tag, the reverse of the field order.
     */
    public MultiCallback(Object target, int tag) {this.tag = tag;this.target = target;}

    @Override
    public void a(Object result) {

        switch (tag) {
            case 10:
                SpeechRecognizerHelper helper = (SpeechRecognizerHelper) this.target;
                androidx.activity.result.a_2 speechResult = (androidx.activity.result.a_2) result;
                // Both checks throw at once if the helper or the result is null, before any
                // callback state is touched.
                Intrinsics.checkNotNullParameter(helper, "this$0");
                Intrinsics.checkNotNullParameter(speechResult, "result");
                // -1 is the platform's RESULT_OK code. A cancelled or failed recognition skips
                // delivery but still falls through to the clearing below.
                if (speechResult.a == -1) {
                    ArrayList<String> stringArrayList = null;
                    Intent data = speechResult.b;
                    if (data != null) {
                        // The standard recognizer results extra; a missing intent or missing list
                        // leaves stringArrayList null, and nothing is delivered.
                        stringArrayList = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    }
                    if (stringArrayList != null) {
                        // Only the single string chosen by y_2.a0 is passed on. If it is null, or
                        // onResult was never set, the helper gets no callback at all.
                        String str = (String) y_2.a0(stringArrayList);
                        if (str != null) {
                            ResultCallback resultCallback = helper.onResult;
                            if (resultCallback != null) {
                                resultCallback.invoke(str);
                            }
                        }
                    }
                }
                // Both callbacks are cleared on every path, success or not, so each launch reports
                // at most once and the next launch must register its callbacks again.
                helper.onResult = null;
                helper.onError = null;
                return;
            case 11:
                // Cart results are routed by the REQUEST_CODE extra, which defaults to 0 when
                // absent. Codes other than 0, 1, 1003, 5998 and 5999 are ignored.
                CartFragment fragment = (CartFragment) this.target;
                androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
                int cartFlags = CartFragment.FLAGS;
                fragment.getClass();
                // Only OK results are handled. Unlike the speech branch, the intent is used
                // without a null check, so an OK result must carry data.
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
                    switch (intent.getIntExtra("REQUEST_CODE", 0)) {
                        case 0:
                            // A kiosk timeout replaces normal handling: the sales activity clears
                            // the cart and the item edit is dropped. If the host is not a
                            // SalesActivity, nothing happens at all.
                            if (intent.getBooleanExtra("is_kiosk_timeout", false)) {
                                FragmentActivity activeActivity = fragment.getActivity();
                                if (activeActivity instanceof SalesActivity) {
                                    ((SalesActivity) activeActivity).onKioskInactivityTimeout(
                                            "Item actions activity timed out — clearing kiosk cart");
                                }
                                break;
                            }
                            // remaining starts as the requested quantity and, on the split path,
                            // is reduced as each SKU takes its share. quantity keeps the untouched
                            // boxed value for the plain line-item path.
                            double remaining = intent.getExtras().getDouble("quantity");
                            Double quantity = remaining;
                            double changedSellingRate = intent.getExtras().getDouble("changed_selling_rate");
                            long priceLevelId = intent.getExtras().getLong("item_wise_price_level_id");
                            String cartItemKey = intent.getExtras().getString("cartItemKey");
                            boolean priceEditedByUser = intent.getExtras().getBoolean("price_edited_by_user");
                            // The salesman may be null when the extra is absent; assignSalesman
                            // receives whatever was sent.
                            SalesmanViewModel salesmanViewModel =
                                    (SalesmanViewModel) intent.getSerializableExtra(
                                            "salesmanViewModel");

                            // SKU selection mode edits the current item's SKU, possibly splitting
                            // it across batches. Otherwise a cart line chosen by cartItemKey is
                            // updated. The static flag is cleared once the first path finishes.
                            if (BaseItemActionsActivity.skuSelectionMode) {
                                ShoppingCartLineItem item = ProductHolder.getInstance().getCurrentItem();
                                if (item != null) {
                                    ProductSKU productSKU = item.getProductSku();
                                    // Splitting happens only for a batch-managed SKU with no batch
                                    // chosen, on an Invoice document. Every other SKU just takes
                                    // the new quantity directly in the else branch.
                                    if (productSKU.isBatchManaged() && !productSKU.isBatchSelected() &&
                                            fragment.order.getDocumentType().equals("Invoice")) {
                                        AppContext appContext = fragment.appContext;
                                        Intrinsics.checkNotNullParameter(appContext, "appContext");
                                        CartFragment activeCartFragment = appContext.getUiRegistry().getCartFragment();
                                        DomainContext domainContext = appContext.domainContext();
                                        Intrinsics.checkNotNullExpressionValue(domainContext, "domainContext(...)");
                                        boolean selectionMode = BaseItemActionsActivity.skuSelectionMode;
                                        ProductRepository productRepository = domainContext.productRepository();
                                        String itemIdText = String.valueOf(productSKU.getProductId());

                                        // When stock for the product id is below the requested
                                        // quantity, a message is shown and nothing is added or
                                        // changed.
                                        if (((ProductRepositoryImpl) productRepository).getStockQuantity(itemIdText)
                                                < remaining) {
                                            MessageDisplay messageDisplay =
                                                    new MessageDisplay(domainContext.getContext());
                                            Context ctx = domainContext.getContext();
                                            messageDisplay.show(
                                                    ctx != null ? ctx.getString(2132020015) :
                                                            null);
                                        } else {
                                            List skuDetails = ProductHolder.getInstance().getSkuDetails();
                                            ProductRepository productRepository1 = domainContext.productRepository();
                                            long itemId = productSKU.getProductId();
                                            Product product =
                                                    ((ProductRepositoryImpl) productRepository1).getProduct(itemId,
                                                            false);
                                            // If the product is not found or no SKU details are
                                            // held, the split is skipped silently and the
                                            // splitting flag is never raised.
                                            if (product != null && skuDetails != null) {
                                                product.setSkuDetails(skuDetails);
                                                product.setPrice(productSKU.getPrice());
                                                Double mrp = product.getMrp();
                                                // A product without an MRP takes its selling price
                                                // as MRP, so later MRP logic always sees a value.
                                                product.setMrp(mrp == null ? product.getPrice() :
                                                        mrp);
                                                // Raised only for the duration of the loop and
                                                // lowered right after it. Code that reads it can
                                                // tell that the SKU additions come from one split.
                                                ProductHolder.getInstance().setSplitting(true);

                                                // Spread the requested quantity over the available SKUs
                                                int size = skuDetails.size();
                                                int limit = skuDetails.size();
                                                // Visits the SKU details in order and stops early
                                                // once the whole quantity is placed. Whatever is
                                                // still unplaced after the last detail is not placed
                                                // on any SKU.
                                                for (int index = 0; index < limit && !(remaining <= 0.0d);
                                                     index++) {
                                                    // Each pass resets the static mode to the value
                                                    // captured before the loop, so every SKU is added
                                                    // under the same mode as the first.
                                                    BaseItemActionsActivity.skuSelectionMode = selectionMode;
                                                    long id2 = ((SkuDetail) skuDetails.get(index)).getId();
                                                    PriceResolutionHelper priceHelper =
                                                            CartHolder.getInstance().getPriceHelper();
                                                    HashMap priceLevelMap = productSKU.getPriceLevelMap();
                                                    priceHelper.getClass();
                                                    // The value looked up for this detail's id in the
                                                    // price level map serves as the most quantity this
                                                    // SKU may take.
                                                    double priceForLevel =
                                                            PriceResolutionHelper.valueForLevel(priceLevelMap,
                                                                    id2);

                                                    // With a single detail, the whole remainder goes on
                                                    // it even above its cap. Otherwise each SKU takes
                                                    // min(cap, remaining). Example: caps 3 and 4 with 5
                                                    // requested gives 3, then min(4, 2) = 2, and
                                                    // remaining becomes 0.
                                                    double min = size == 1 &&
                                                            priceForLevel < remaining ?
                                                            remaining :
                                                            Math.min(priceForLevel, remaining);

                                                    // Each split SKU is built from the product at its
                                                    // detail index and inherits the original SKU's price
                                                    // level map.
                                                    ProductSKU sku = ProductSkuFactory.create(
                                                            product, index, null, domainContext, null);
                                                    sku.setPriceLevelMap(productSKU.getPriceLevelMap());
                                                    sku.setQuantity(min);
                                                    remaining -= min;
                                                    b0_2.z(sku, domainContext, productSKU);
                                                    // The chosen price level is applied first, so that a
                                                    // price the user edited by hand, set next, overrides
                                                    // it.
                                                    activeCartFragment.applyPriceLevel(sku, priceLevelId);
                                                    if (priceEditedByUser) {
                                                        sku.setPrice(changedSellingRate);
                                                        // The MRP follows the edited price only when the
                                                        // repository reports MRP as linked for this SKU's
                                                        // status and focus field.
                                                        if (((ProductRepositoryImpl) activeCartFragment.productRepository)
                                                                .isMrpLinked(
                                                                sku.getPreparationStatus(),
                                                                sku.getFocusOnField())) {
                                                            sku.setSelectedMrp(changedSellingRate);
                                                        }
                                                    }
                                                    activeCartFragment.assignSalesman(salesmanViewModel, sku);
                                                    appContext.getTrackerRegistry().getClass();
                                                    // The tracker is a static registry slot. Each split
                                                    // SKU is reported as added with a fresh SearchDetail
                                                    // only when a tracker is registered.
                                                    ItemTracker tracker = TrackerRegistry.current;
                                                    if (tracker != null) {
                                                        SearchDetail obj =
                                                                new SearchDetail();
                                                        ((DefaultItemTracker) tracker).onItemAdded(sku, obj);
                                                    }
                                                }
                                                ProductHolder.getInstance().setSplitting(false);
                                            }
                                        }
                                    } else {
                                        // Non-split path: the existing SKU takes the new quantity
                                        // and is flagged for recalculation when b0_2.R says so.
                                        productSKU.setQuantity(remaining);
                                        if (b0_2.R(productSKU)) {
                                            productSKU.setNeedsRecalculation(true);
                                        }
                                        // A negative price level id skips level application. The
                                        // id read from the extras is 0, not negative, when the key
                                        // is missing.
                                        if (ProductHolder.getInstance().getCurrentItem() != null && priceLevelId >= 0L) {
                                            fragment.applyPriceLevel(
                                                    ProductHolder.getInstance().getCurrentItem().getProductSku(),
                                                    priceLevelId);
                                        }
                                        // The price is written only when it differs from the
                                        // returned rate, and the recalculation below then uses it.
                                        if (productSKU.getPrice() != changedSellingRate &&
                                                item.getProductSku() != null) {
                                            item.getProductSku().setPrice(changedSellingRate);
                                        }
                                        fragment.assignSalesman(salesmanViewModel,
                                                item.getProductSku());
                                        fragment.recalculateItem(productSKU, item.getSearchDetail(),
                                                item.getIsCalculateOffer(),
                                                new androidx.camera.camera2.internal.g_2(13));
                                    }
                                }
                                // Cleared after the selection-mode path whether or not a current
                                // item existed, so the next result starts outside selection mode.
                                BaseItemActionsActivity.skuSelectionMode = false;
                            } else {
                                ShoppingCartLineItem lineItem;
                                // An empty key means the current item; any other key must parse as
                                // a decimal integer line index, or parseInt throws
                                // NumberFormatException.
                                if (!"".equals(cartItemKey)) {
                                    lineItem = fragment.cartViewModel.getLineItem(Integer.parseInt(cartItemKey));
                                } else {
                                    lineItem = ProductHolder.getInstance().getCurrentItem();
                                }
                                if (lineItem != null) {
                                    fragment.assignSalesman(salesmanViewModel, lineItem.getProductSku());
                                    // Quantity is applied before the price level and price, so the
                                    // price steps act on the line with its new quantity.
                                    fragment.updateLineItemQuantity(quantity, lineItem);
                                    if (ProductHolder.getInstance().getCurrentItem() != null && priceLevelId >= 0) {
                                        fragment.applyPriceLevel(
                                                ProductHolder.getInstance().getCurrentItem().getProductSku(),
                                                priceLevelId);
                                    }
                                    if (lineItem.getProductSku() != null) {
                                        lineItem.getProductSku().setPrice(changedSellingRate);
                                    }
                                    lineItem.getProductSku().setPriceEditedByUser(priceEditedByUser);
                                    fragment.refreshLineItem(lineItem, true);
                                    // When a secondary screen is attached, its cart panel is
                                    // refreshed too so both displays agree.
                                    if (fragment.secondaryScreen != null) {
                                        fragment.appContext.getUiRegistry().cartPanel.refresh();
                                    }
                                    // The holder is cleared so the next item action does not reuse
                                    // this line.
                                    ProductHolder.getInstance().reset();
                                    ProductHolder.getInstance().setCurrentItem(null);
                                }
                            }
                            break;
                        case 1:
                            // Bill discount result, with the same kiosk timeout short-circuit as
                            // item edits.
                            if (intent.getBooleanExtra("is_kiosk_timeout", false)) {
                                FragmentActivity activeActivity = fragment.getActivity();
                                if (activeActivity instanceof SalesActivity) {
                                    ((SalesActivity) activeActivity).onKioskInactivityTimeout(
                                            "Bill discount activity timed out — clearing kiosk cart");
                                }
                                break;
                            }
                            double discountValue = intent.getDoubleExtra("discountValue", 0.0d);
                            String discountMode = intent.getStringExtra("discountMode");
                            String lastSelectedMode = intent.getStringExtra("lastSelectedMode");
                            // Without a discount mode nothing is applied or logged. A present mode
                            // also needs lastSelectedMode, which is read with no null check.
                            if (discountMode != null) {
                                fragment.cartViewModel.setDiscountMode(discountMode);
                                double billTotal;
                                // Base total: with tax-exclusive pricing, tax is added to the
                                // subtotal; with tax-inclusive pricing the subtotal already holds
                                // it.
                                if (!fragment.cartViewModel.isTaxInclusive()) {
                                    double subTotal = fragment.cartViewModel.getSubTotal();
                                    billTotal = fragment.cartViewModel.getTaxTotal() + subTotal;
                                } else {
                                    billTotal = fragment.cartViewModel.getSubTotal();
                                }
                                // Percentage mode turns the percent into an amount on the base
                                // minus the excluded amount. Example: 10 percent of (250 − 50)
                                // gives 10 × 200 / 100 = 20. Every step keeps 10 decimal places
                                // with HALF_UP rounding.
                                if (lastSelectedMode.equals("Percentage")) {
                                    double discountAmount =
                                            FormatterKt.bigDecimalValueOfWithScalingFactor(discountValue)
                                                    .multiply(FormatterKt.bigDecimalValueOfWithScalingFactor(billTotal)
                                                            .subtract(
                                                                    FormatterKt.bigDecimalValueOfWithScalingFactor(
                                                                            fragment.cartViewModel.getExcludedAmount())))
                                                    .setScale(10, RoundingMode.HALF_UP)
                                                    .divide(FormatterKt.bigDecimalValueOfWithScalingFactor(100.0), 10,
                                                            RoundingMode.HALF_UP)
                                                    .doubleValue();
                                    fragment.setBillDiscountPercent(discountValue);
                                    fragment.setBillDiscountAmount(discountAmount);
                                } else {
                                    // Amount mode turns the amount into a percent of the same
                                    // base. Example: 20 off a base of 200 gives 20 × 100 / 200 =
                                    // 10. A base of zero makes the BigDecimal divide throw
                                    // ArithmeticException.
                                    double discountPercent = FormatterKt.bigDecimalValueOfWithScalingFactor(discountValue)
                                            .multiply(FormatterKt.bigDecimalValueOfWithScalingFactor(100.0))
                                            .setScale(10, RoundingMode.HALF_UP)
                                            .divide(FormatterKt.bigDecimalValueOfWithScalingFactor(billTotal).subtract(
                                                            FormatterKt.bigDecimalValueOfWithScalingFactor(
                                                                    fragment.cartViewModel.getExcludedAmount())), 10,
                                                    RoundingMode.HALF_UP)
                                            .doubleValue();
                                    fragment.setBillDiscountPercent(discountPercent);
                                    fragment.setBillDiscountAmount(discountValue);
                                }
                                // The cart is refreshed only after both percent and amount are
                                // set, so totals are computed from a consistent pair.
                                fragment.refreshCart();
                                ApiLogger.log(
                                        fragment.getLogContext(), LogPrimaryAction.OPERATION,
                                        LogSubAction.BILL_DISCOUNT, LogStatus.SUCCESS, null,
                                        "Bill discount applied successfully");
                            }
                            break;
                        case 1003:
                            // Reference bill details come straight from the extras; missing
                            // strings arrive as null and a missing amount as 0.0.
                            String billNo = intent.getExtras().getString("billNo");
                            String billDate = intent.getExtras().getString("billDate");
                            double billAmount = intent.getExtras().getDouble("billAmount");
                            fragment.cartViewModel.setReferenceBill(billNo, billAmount, billDate);
                            break;
                        case 5998:
                            if (intent.getBooleanExtra("is_kiosk_timeout", false)) {
                                FragmentActivity activeActivity = fragment.getActivity();
                                if (activeActivity instanceof SalesActivity) {
                                    ((SalesActivity) activeActivity).onKioskInactivityTimeout(
                                            "Delivery detail activity timed out — clearing kiosk cart");
                                }
                                break;
                            }
                            // A missing delivery type arrives as -1 and is still passed to the
                            // view model.
                            long deliveryType =
                                    intent.getLongExtra(
                                            "deliveryType", -1L);
                            fragment.cartViewModel.setDeliveryType(deliveryType, fragment.order);
                            // Remaining result data is applied after the delivery type. The cart
                            // is then refreshed and its observers notified.
                            fragment.applyResultData(intent);
                            fragment.refreshCart();
                            fragment.cartSession.getState().cartUpdates.notifyChanged();
                            ApiLogger.log(
                                    fragment.getLogContext(), LogPrimaryAction.OPERATION, LogSubAction.NA,
                                    LogStatus.NA, null, "Delivery details updated");
                            break;
                        case 5999:
                            // Same update as delivery details, but with no timeout check, no
                            // delivery type and no log entry.
                            fragment.applyResultData(intent);
                            fragment.refreshCart();
                            fragment.cartSession.getState().cartUpdates.notifyChanged();
                            break;
                    }
                }
                return;
            case 13:
                KioskDynamicPaymentFragment kioskFragment = (KioskDynamicPaymentFragment) this.target;
                androidx.activity.result.a_2 kioskResult = (androidx.activity.result.a_2) result;
                int kioskFlags = KioskDynamicPaymentFragment.FLAGS;
                Intrinsics.checkNotNullParameter(kioskFragment, "this$0");
                Intrinsics.checkNotNullParameter(kioskResult, "result");
                // Approval is reported only on an OK result; any other result leaves the admin
                // auth view model untouched.
                if (kioskResult.a == -1) {
                    ((KioskPaymentAdminAuthViewModel) kioskFragment.adminAuthViewModel.getValue())
                            .onEvent(AdminAuthApproved.INSTANCE);
                }
                return;
            case 8:
                PermissionRequester requester = (PermissionRequester) this.target;
                androidx.activity.result.a_2 permissionResult = (androidx.activity.result.a_2) result;
                Intrinsics.checkNotNullParameter(requester, "this$0");
                Intrinsics.checkNotNullParameter(permissionResult, "result");
                // Every result reaches the callback exactly once: OK maps to SUCCESS, and anything
                // else, including cancel, maps to FAILED.
                if (permissionResult.a == -1) {
                    requester.callback.invoke(PermissionStatus.SUCCESS);
                } else {
                    requester.callback.invoke(PermissionStatus.FAILED);
                }
                return;

            default:
                com.zoho.desk.platform.sdk.b_2.a((com.zoho.desk.platform.sdk.b_2) this.target, result);
        }
    }

    @Override
    public void accept(Object entry) {

        switch (tag) {
            case 1:
                CueBuffer buffer = (CueBuffer) this.target;
                CueEntry cueEntry = (CueEntry) entry;
                buffer.getClass();
                long startTimeUs = cueEntry.startTimeUs;
                buffer.encoder.getClass();
                // The entry's start time and its cues, encoded together with the duration by
                // k0_2.g, form one EncodedCue.
                EncodedCue encodedCue = new EncodedCue(startTimeUs, k0_2.g(cueEntry.cues,
                        cueEntry.durationUs));
                // Every encoded cue is queued as pending, even one that is not emitted now.
                buffer.pending.add(encodedCue);
                long outputStartTimeUs = buffer.outputStartTimeUs;
                // -9223372036854775807L marks an unset start time
                if (outputStartTimeUs == -9223372036854775807L || cueEntry.endTimeUs >= outputStartTimeUs) {
                    buffer.output(encodedCue);
                }
                return;

            default:
                ((I0_2) this.target).c((CueEntry) entry);

        }
    }

    @Override
    public Object apply(Object input) {

        Mapper mapper = (Mapper) this.target;
        List list = (List) input;
        Intrinsics.checkNotNullParameter(mapper, "$function");
        // A null input list fails here before any mapping runs.
        Intrinsics.checkNotNullExpressionValue(list, "list");
        Iterable iterable = list;
        ArrayList mapped = new ArrayList<>(u_2.x(iterable, 10));
        for (Object obj : iterable) {
            Object item = mapper.apply(obj);
            mapped.add(item);
        }

        return mapped;
    }

    @Override
    public void sendTriggeredChatBroadcast() {

        WaitingChatDetails waitingChatDetails = (WaitingChatDetails) this.target;
        kotlin.f_2 triggerState = com.zoho.livechat.android.modules.triggers.ui.a_2.a;
        Intrinsics.checkNotNullParameter(waitingChatDetails, "$waitingChatDetails");
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "triggered_chat");
        intent.putExtra("has_to_wait", true);
        // Bot id and name are added only when present, so receivers must treat both extras as
        // optional.
        if (waitingChatDetails.getAttenderId() != null) {
            intent.putExtra("bot_id", waitingChatDetails.getAttenderId());
        }
        if (waitingChatDetails.getAttenderName() != null) {
            intent.putExtra("bot_name", waitingChatDetails.getAttenderName());
        }
        intent.putExtra(
                "is_intelligent_trigger", waitingChatDetails.isIntelligentTrigger());
        com.zoho.livechat.android.provider.MobilistenInitCompanion provider = MobilistenInitProvider.companion;
        Application application = provider.getApplication();
        // The init provider must already hold the application, or this check throws before
        // anything is sent.
        Intrinsics.checkNotNull(application);
        LocalBroadcastHelper.getInstance(application).sendBroadcast(intent);
        // The pending trigger is cleared only after the broadcast is sent, so a failure above
        // leaves it pending.
        TriggerStore.setPending(null);
    }

    @Override
    public void c(VideoFrameProcessingException it) {

        switch (tag) {
            case 0:
                ((FrameErrorListener) this.target).onError(it);
                return;
            case 1:
                ((FrameErrorListener) this.target).onError(it);
                return;
            case 2:
                ((FrameErrorListener) this.target).onError(it);
                return;
            default:
                i0_2 processor =
                        (i0_2) ((com.google.mlkit.common.sdkinternal.b_2) this.target).a;
                processor.getClass();
                // The error is wrapped in a DispatchRunnable (kind 21) together with the processor
                // and runs when processor.f executes it.
                DispatchRunnable runnable = new DispatchRunnable(21, processor, it);
                processor.f.execute(runnable);
        }
    }

    @Override
    public EventListener create(Call call) {

        EventListener eventListener = (EventListener) this.target;
        return eventListener;
    }

    @Override
    public void d(androidx.camera.core.k0_2 imageProxy) {

        CameraBarcodeFragment.processImage((CameraBarcodeFragment) this.target, imageProxy);
    }

    @Override
    public void e(SalesIQChat salesIQChat) {
        // Tag 22: a conversation tapped in the conversations list opens in the chat screen.
        if (tag == 22) {
            com.zoho.livechat.android.ui.fragments.ConversationsFragment fragment =
                    (com.zoho.livechat.android.ui.fragments.ConversationsFragment) this.target;
            fragment.startActivity(new Intent(fragment.getActivity(), com.zoho.livechat.android.ui.activities.ChatActivity.class)
                    .putExtra("chid", salesIQChat.getChid()));
            return;
        }

        // Any tag other than 22: the chat fragment's work for this chat runs as a background task
        // through the executor, not on the calling thread.
        com.zoho.livechat.android.ui.fragments.l_2 chatFragment =
                (com.zoho.livechat.android.ui.fragments.l_2) this.target;
        int chatFlags = com.zoho.livechat.android.ui.fragments.l_2.V1;
        chatFragment.getClass();
        LiveChatUtil.submitTaskToExecutorServiceSafely(
                new TaskRunnable(14, chatFragment,
                        salesIQChat));
    }

    @Override
    public void onTaskComplete(Task task) {
        try {
            switch (tag) {
                case 0:
                    AutoCloseable imageProxy = (V_2) this.target;
                    int cameraFlags = CameraBarcodeFragment.FLAGS;
                    Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
                    Intrinsics.checkNotNullParameter(task, "it");
                    // Closing releases the frame so the camera can deliver the next one. It runs
                    // even when the task failed.
                    imageProxy.close();
                    return;
                case 1:
                    RatingPrompt.handleReviewTask((SalesActivity) this.target, task);
                    return;
                default:
                    OnLogoutListener listener = (OnLogoutListener) this.target;
                    if (listener != null) {
                        listener.onLogoutSuccess();
                    }
            }
        } catch (Throwable t) {
            // Any throwable, including a checked one from close, passes through unchanged without
            // being wrapped.
            throw rethrow(t);
        }
    }

    @Override
    public T0_2 g(View view, T0_2 windowInsets) {
        R0_2 insets = windowInsets.a;

        switch (tag) {
            case 0:
                ProductInfoDialogActivity activity = (ProductInfoDialogActivity) this.target;
                int activityFlags = ProductInfoDialogActivity.FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                // Only the top edge of insets.f(1) is used, and it becomes the spacer height.
                int systemWindowInsetTop =
                        insets.f(1).top;
                ProductInfoDialogBinding binding = activity.viewBinding;
                // A missing binding throws an uninitialized-property exception. A missing spacer
                // or missing layout params is skipped silently.
                if (binding != null) {
                    View spacer = binding.topSpacer;
                    if (spacer != null) {
                        ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.height = systemWindowInsetTop;
                            // The binding is read again before writing, and throws the same
                            // exception if it was cleared in between.
                            ProductInfoDialogBinding binding2 = activity.viewBinding;
                            if (binding2 != null) {
                                spacer = binding2.topSpacer;
                                if (spacer != null) {
                                    spacer.setLayoutParams(layoutParams);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                return windowInsets;

            case 1:
                PaymentSuccessFragment paymentFragment = (PaymentSuccessFragment) this.target;
                NoArgFunction factory = PaymentSuccessFragment.FACTORY;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                // Same spacer sizing as the dialog above, but the spacer and its params are
                // assumed present once the binding exists.
                int topInset = insets.f(1).top;
                PaymentSuccessBinding paymentSuccessBinding = paymentFragment.paymentSuccessBinding;
                if (paymentSuccessBinding != null) {
                    View topView = paymentSuccessBinding.topSpacer;
                    ViewGroup.LayoutParams topParams = topView.getLayoutParams();
                    topParams.height = topInset;
                    topView.setLayoutParams(topParams);
                    return windowInsets;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentSuccessBinding");
                throw null;

            case 2:
                TransactionMasterFragment transactionFragment = (TransactionMasterFragment) this.target;
                int transactionFlags = TransactionMasterFragment.FLAGS;
                Intrinsics.checkNotNullParameter(transactionFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                InsetValues systemInsets = insets.f(7);
                Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
                TransactionMasterBinding transactionBinding = (TransactionMasterBinding) transactionFragment.getBinding();
                Intrinsics.checkNotNull(transactionBinding);
                // Left and right insets become root padding. The top inset goes to the app bars
                // instead, so content is not pushed down twice.
                transactionBinding.root.setPadding(systemInsets.left, 0, systemInsets.right, 0);
                int statusBarInset = systemInsets.top;
                SplitAppBar splitAppBar = transactionFragment.primaryAppBar;
                if (splitAppBar != null) {
                    splitAppBar.setTopInset(statusBarInset);
                }
                SplitAppBar splitAppBar2 = transactionFragment.secondaryAppBar;
                if (splitAppBar2 != null) {
                    splitAppBar2.setTopInset(statusBarInset);
                }
                return windowInsets;

            case 3:
                SplitAppBar appBar = (SplitAppBar) this.target;
                int appBarFlags = SplitAppBar.FLAGS;
                Intrinsics.checkNotNullParameter(appBar, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                // The app bar sizes its own top space from the top of insets.f(1).
                appBar.setTopInset(insets.f(1).top);
                return windowInsets;

            default:
                // The target holds the view's initial padding as four numbers: left, top, right,
                // bottom. Adding insets to these fixed values, not to the current padding, keeps
                // repeated calls from piling up. Example: bottom 16 with inset 300 gives 316, and
                // back to 16 when the inset drops to 0.
                List list = (List) this.target;
                Intrinsics.checkNotNullParameter(list, "$initialPadding");
                Intrinsics.checkNotNullParameter(view, "view");
                InsetValues imeInsets = insets.f(143);
                Intrinsics.checkNotNullExpressionValue(imeInsets, "windowInsets.getInsets(W…wInsetsCompat.Type.ime())");
                view.setPadding(
                        ((Number) list.get(0)).intValue() + imeInsets.left,
                        ((Number) list.get(1)).intValue() + imeInsets.top,
                        ((Number) list.get(2)).intValue() + imeInsets.right,
                        ((Number) list.get(3)).intValue() + imeInsets.bottom);
                // Returns T0_2.b, not the received insets, unlike the other branches.
                return T0_2.b;
        }

    }

    @Override
    public void h(Bundle bundle, String str) {

        ProductInfoDialogActivity.handleFragmentResult((ProductInfoDialogActivity) this.target, str, bundle);
    }

    @Override
    public void configureSessionItem(TabItem holder, int position) {

        SessionListFragment sessionListFragment = (SessionListFragment) this.target;
        int sessionFlags = SessionListFragment.FLAGS;
        Intrinsics.checkNotNullParameter(sessionListFragment, "this$0");
        if (position != 0) {
            if (position == 1) {
                holder.setText(sessionListFragment.getString(2132018000));
            }
        } else {
            holder.setText(sessionListFragment.getString(2132020141));
        }
        holder.view.setOnLongClickListener(new SessionLongClickListener(0));
    }

    /**
     * A time zone picked for the range widget whose time zone row opened the picker (tag 23, target the
     * row's ArticlesClickListener): stores the map, then shows "gmt" and "name" joined by one space, with gmt first.
     */
    @Override
    public void onUserInfoUpdated(Map map) {

        com.zoho.livechat.android.ui.fragments.RangeWidgetFragment infoFragment =
                ((com.zoho.livechat.android.ui.fragments.ArticlesClickListener) this.target).host;
        infoFragment.timeZone = map;
        String str = LiveChatUtil.getString(map.get("gmt")) + " " + LiveChatUtil.getString(map.get("name"));
        infoFragment.tzText.setText(str);
    }

    public void k(long timeUs, MessageQueryCallable buffer) {

        switch (tag) {
            case 0:
                v7_2.d(timeUs, buffer, ((ButtonCallback) this.target).outputs);
                return;
            case 4:
                v7_2.d(timeUs, buffer, (TrackSink[]) ((com.zoho.apptics.core.device.h_2) this.target).d);
                return;

            default:
                v7_2.e(timeUs, buffer, ((CaptionReader) this.target).outputs);
        }
    }

    /**
     * Ignores tag. Walks the target directory tree with a counting visitor and returns the first
     * of its three counters once the walk ends.
     */
    public Object scanDirectory() throws IOException {
        File dir = (File) this.target;
        int fileFlags = FileHelper.FLAGS;
        Path directory = dir.toPath();
        int countingFlags = CountingSupport.FLAGS;
        CountingVisitor visitor = new CountingVisitor(new PathCounters(new Counter(), new Counter(), new Counter()));
        // With no link options, the existence check follows symbolic links.
        LinkOption[] options = new LinkOption[0];
        Objects.requireNonNull(directory, "directory");
        // A missing directory throws IllegalArgumentException naming the path; a null path has
        // already failed on requireNonNull.
        if (!Files.exists(directory, options)) {
            throw new IllegalArgumentException("File system element for parameter 'directory' does not exist: '" + directory + '\'');
        } else {
            TreeWalker.walk(visitor, directory);
            return visitor.counters.first.value;
        }
    }

    @Override
    public Object run(org.mozilla.javascript.Context context) {
        switch (tag) {
            case 27:
                ((Script) this.target).exec(context, org.mozilla.javascript.ScriptRuntime.getGlobal(context));
                return null;

            default:
                ((Global) this.target).init(context);
                return null;
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // method never returns; the RuntimeException type only lets callers write throw.
        throw (T) thrown;
    }
}
