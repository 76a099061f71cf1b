/*
 * Shows the batch or price rows of the product held by ProductHolder in a dialog, and adds the
 * chosen row to the cart or hands it to a pending selection handler. onCreate builds the columns,
 * folds rows whose visible columns match into one group, drops rows with no usable stock, and
 * then, for a single row or when automatic picking applies, picks rows itself and dismisses before
 * the list is ever used. Otherwise onCreateView fills the list and the user chooses. Pending kit,
 * modifier and table-service selections live in SelectionHolder's shared state; the matching
 * callback completes them, and onDismiss cancels those left open. addSkuToCart is the common exit
 * to the cart: it runs the weighable-barcode rounding and the batch expiry checks before the add
 * action runs.
 */
package app.dalbevio;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.compose.animation.Y_2;
import androidx.compose.ui.platform.E_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.effect.b0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcomponent.AppComponent;
import appstate.AppHolder;
import com.rennero.sellquick.commonclient.activity.BaseActivity;
import bundleutils.BundleUtils;
import componentholder.ComponentHolder;
import fragmenttransactions.FragmentTransactions;
import itemselection.ItemSelectionActivityLifecycleCallbacks;
import kotlinreflect.ClassReferences;
import layoutbuilder.LayoutHelper;
import mappingselection.MappingSelector;
import priceupdate.PriceUpdate;
import productdata.ProductRepository;
import querytext.QueryTextListener;
import salesobserver.ListenerHandle;
import selectionstate.SelectionHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rennero.library.utils.androidgftutils.DecimalFormatter;
import com.rennero.library.utils.androidgftutils.FormatUtils;
import com.rennero.library.utils.androidgftutils.SafeCall;
import config.AppConfig;
import com.rennero.sellquick.R;
import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.commonclient.activity.ViewClickListener;
import com.rennero.sellquick.commonclient.constants.AppConstants;
import com.rennero.sellquick.commonclient.fragments.CheckoutFragment;
import com.rennero.sellquick.commonclient.fragments.DialogActionCallback;
import com.rennero.sellquick.commonclient.fragments.FragmentUtils;
import com.rennero.sellquick.commonclient.fragments.ItemListController;
import com.rennero.sellquick.commonclient.fragments.SuspendLambdaDispatcher;
import com.rennero.sellquick.commonclient.helpers.mappingSelection.MappingHandlerImplementation;
import com.rennero.sellquick.commonclient.helpers.mappingSelection.MappingSelectionHandler;
import com.rennero.sellquick.commonclient.itemActions.model.SelectedModifierBatch;
import com.rennero.sellquick.commonclient.unit.domain.utils.UnitUtils;
import com.rennero.sellquick.commonclient.users.domain.models.LayoutField;
import com.rennero.sellquick.commonclient.users.domain.models.UiLayout;
import com.rennero.sellquick.commondomain.models.ItemSelectionUiData;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.commondomain.viewmodels.WeighableFieldDetail;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.builders.GroupResult;
import com.rennero.sellquick.domain.builders.SkuBuilder;
import com.rennero.sellquick.domain.cart.ProductHolder;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.ProductSkuFactory;
import com.rennero.sellquick.domain.cart.loadSO.model.ConflictInfo;
import com.rennero.sellquick.domain.cart.mappingSelection.KitBatchMappingInfo;
import com.rennero.sellquick.domain.cart.mappingSelection.MainItemBatchMappingInfo;
import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo;
import com.rennero.sellquick.domain.cart.mappingSelection.ModifierBatchMappingInfo;
import com.rennero.sellquick.domain.cart.mappingSelection.TableServiceMappingInfo;
import com.rennero.sellquick.domain.repository.UiLayoutRepository;
import com.rennero.sellquick.domain.utils.ClassInspector;
import com.rennero.sellquick.kit.domain.model.KitBatchPick;
import com.rennero.sellquick.kit.presentation.KitPickHandler;
import com.rennero.sellquick.mvvm.sales.SalesActivity;
import com.rennero.sellquick.observer.CartObserver;
import com.rennero.sellquick.paymentterminal.presentation.ProductSkuDialog;
import com.rennero.sellquick.performance.PerformanceTracker;
import com.rennero.sellquick.priceManagement.config.PriceManagementDalbeVio;
import com.rennero.sellquick.priceManagement.config.PriceManagementPriceConfig;
import com.rennero.sellquick.priceManagement.helper.BatchDateComparator;
import com.rennero.sellquick.priceManagement.helper.BatchHelper;
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl;
import com.rennero.sellquick.product.domain.model.Product;
import com.rennero.sellquick.product.domain.model.SkuDetail;
import com.rennero.sellquick.product_collection.embedded_barcode.domain.model.WeighableBarcode;
import com.rennero.sellquick.restaurant.itemactions.domain.model.ModifierDalbeVioHandler;
import com.rennero.sellquick.sales.stockvalidator.StockValidationNotifier;
import com.rennero.sellquick.sales.viewmodel.ProductSkuViewModel;
import com.rennero.sellquick.sales_retail.serial.SerialListFragment;
import com.google.android.gms.internal.mlkit_vision_barcode.H0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.q7_2;
import com.dalnovik.library.ButtonAction;
import com.dalnovik.library.TransitionAnimation;
import com.dalnovik.library.ui.CommonSearchLayout;
import com.dalnovik.library.ui.DialogWindowHelper;
import com.dalnovik.library.ui.PrimaryButton;
import com.dalnovik.library.ui.customAppBar.AppBarConfig;
import com.dalnovik.library.ui.customAppBar.SplitAppBar;
import com.dalnovik.library.uicomponents.ConfirmDialog;
import com.dalnovik.library.uicomponents.DialogAction;
import com.dalnovik.library.uicomponents.DialogBuilder;
import com.dalnovik.library.uicomponents.KeyboardUtils;
import com.dalnovik.library.uicomponents.MessageDisplay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.G_2;
import kotlin.collections.u_2;
import kotlin.collections.y_2;
import kotlin.reflect.d_2;

import kotlinx.coroutines.s_2;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public class ProductSkuFragment extends ArticleResourceCollector implements QueryTextListener {

    /**
     * Static, so it is shared by every instance. onCreate sets it when the filtered row count is
     * not exactly one, which includes zero, and onDestroy clears it.
     */
    public static boolean dalbeVioStarted;
    /**
     * Maps configured date-format codes to SimpleDateFormat patterns. The keys use upper-case
     * letters and the values use Java's case-sensitive letters: "DD/MM/YYYY" maps to "dd/MM/yyyy".
     * "Days" maps to a full timestamp pattern and "None" maps to month and year.
     */
    public static final HashMap dateFormatMap = new HashMap<>(12);
    public View rootView;
    public UiLayoutRepository repository;
    public LayoutHelper layoutHelper;
    public SkuAdapter skuAdapter;
    public Product product;
    public boolean selectionCompleted;
    public TextView titleView;
    public TextView negativeStockView;
    public ImageView productImageView;
    public SelectionHolder selectionHolder;
    public SearchView searchView;
    public CommonSearchLayout searchLayout;
    public DomainContext domainContext;
    public AppHolder appHolder;
    public StockValidationNotifier stockValidator;
    /**
     * The working row list. onCreate replaces it several times: with grouped rows, then rows with
     * stock, then the sorted order from filterSkuDetailsByConfig.
     */
    public List skuDetails;
    public RecyclerView skuRecyclerView;
    public RelativeLayout emptyLayout;
    public TextView footerView;
    public LinearLayout bottomLayout;
    /**
     * Handed to each MappingSelector this fragment creates.
     */
    public ArrayList batchList;
    public List layoutFields;
    public ProductRepository stockCalculator;
    public SearchDetail searchDetail;
    public MessageDisplay messageDialog;
    /**
     * Group lookup from GroupResult. It is indexed by SKU id, and each value lists the
     * GroupedSkuHolder batches that one visible row stands for.
     */
    public HashMap skuGroupMap;
    public TextView secondaryView;
    public PrimaryButton confirmButton;
    public String searchLovValue;
    public SplitAppBar appBar;
    /**
     * True only when the arguments carried mapping info. It adds the checkbox column, the quantity
     * header and the OK button.
     */
    public boolean hasMappingInfo;
    /**
     * Set by any of the selection paths. It is kept apart from selectionCompleted, which only the
     * kit and modifier callbacks set and which onDismiss checks before cancelling.
     */
    public boolean selectionMade;
    public MappingInfo mappingInfo;
    public LinearLayout headerLayout;
    /**
     * Result of the grouping pass in onCreate. It supplies the group lookup, the stock for each
     * surviving row id, and the total stock shown in the negative-stock banner.
     */
    public GroupResult groupResult;
    public ProductSkuViewModel viewModel;
    public MappingSelector mappingSelector;
    public boolean isInitialized = false;
    /**
     * Backing list passed to SkuAdapter in onCreateView. It is final, so the adapter and this
     * fragment keep the same list object.
     */
    public final ArrayList adapterItems = new ArrayList<>();
    /**
     * Read from CartHolder's domain context when the fragment is constructed, before onCreate
     * runs.
     */
    public final BatchHelper batchHelper = CartHolder.getDomainContext().getBatchHelper();

    static {
        // Twelve entries, matching the initial capacity given to the map.
        dateFormatMap.put("DD/MM/YY", "dd/MM/yy");
        dateFormatMap.put("DD/MM/YYYY", "dd/MM/yyyy");
        dateFormatMap.put("MM/DD/YY", "MM/dd/yy");
        dateFormatMap.put("MM/YY", "MM/yy");
        dateFormatMap.put("MM/YYYY", "MM/yyyy");
        dateFormatMap.put("DDMMYY", "ddMMyy");
        dateFormatMap.put("DD/MM", "dd/MM");
        dateFormatMap.put("DDMM", "ddMM");
        dateFormatMap.put("MMYYDD", "MMyydd");
        dateFormatMap.put("YYYYMMDD", "yyyyMMdd");
        dateFormatMap.put("Days", "yyyy-MM-dd HH:mm:ss");
        dateFormatMap.put("None", "MM/yyyy");
    }

    /**
     * Opens the serial list at most once. A SalesActivity that already shows it only gets focus
     * moved to it, and an existing fragment in SelectionHolder's state stops the call. Otherwise a
     * SerialListFragment is built with the mapping info and a transition animation and shown
     * through the given manager.
     */
    public static void showSerialList(MappingInfo mappingInfo, FragmentManager fragmentManager) {
        Context currentActivity = AppHolder.currentActivity;
        if (currentActivity != null && currentActivity instanceof SalesActivity) {
            SalesActivity salesActivity = (SalesActivity) currentActivity;
            if (salesActivity.isSerialListShown()) {
                salesActivity.focusSerialList();
                return;
            }
        }
        if (SelectionHolder.getState().serialListFragment != null) {
            return;
        }

        Bundle args = new Bundle();
        args.putSerializable("mappingInfo", mappingInfo);
        // The mapping is read back through BundleUtils right after it is stored. A ConflictInfo
        // brings its own transition animation, and every other mapping gets the fixed custom
        // animation resource.
        MappingInfo mapping = (MappingInfo) BundleUtils.readMappingInfo(args);
        ConflictInfo conflictInfo = mapping instanceof ConflictInfo ? (ConflictInfo) mapping : null;
        if (conflictInfo != null) {
            args.putSerializable("transition_animation", conflictInfo.getTransitionAnimation());
        } else {
            args.putSerializable("transition_animation", new TransitionAnimation.CUSTOM(2132084363));
        }
        SerialListFragment serialListFragment = new SerialListFragment();
        serialListFragment.setArguments(args);
        ((AppComponent) AppHolder.component).setActive(false);
        // The fragment is stored in shared state before the transaction is built, so a second call
        // that arrives now stops at the null check above.
        SelectionHolder.getState().serialListFragment = serialListFragment;
        PerformanceTracker.begin();
        // A null manager falls back to the one belonging to the activity held by SelectionHolder,
        // which must be a BaseActivity for the cast to succeed.
        if (fragmentManager == null) {
            fragmentManager = ((BaseActivity) SelectionHolder.activity).getSupportFragmentManager();
        }
        androidx.fragment.app.a_2 transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
        transaction.d(0, SelectionHolder.getState().serialListFragment, "SerialListFragment", 1);
        transaction.k(true, true);
    }

    /**
     * Chooses the transition animation the same way as showSerialList. It writes that animation
     * into the caller's bundle before attaching the bundle as the fragment's arguments.
     */
    public static ProductSkuFragment newInstance(Bundle args) {
        ProductSkuFragment fragment = new ProductSkuFragment();
        MappingInfo mapping = (MappingInfo) BundleUtils.readMappingInfo(args);
        ConflictInfo conflictInfo = mapping instanceof ConflictInfo ? (ConflictInfo) mapping : null;
        if (conflictInfo != null) {
            args.putSerializable("transition_animation", conflictInfo.getTransitionAnimation());
        } else {
            args.putSerializable("transition_animation", new TransitionAnimation.CUSTOM(2132084363));
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry to the cart, also used by onCreate's automatic paths. selectedIndex is a
     * position in product.getSkuDetails(), and a negative index means no row was chosen. Weighable
     * quantities are settled first, then a ProductSKU is built, and the add runs at once or after
     * the expiry checks below.
     */
    public static void addSkuToCart(Product product, int selectedIndex, SearchDetail searchDetail, DomainContext context,
            HashMap skuGroupMap, MappingInfo mappingInfo, FragmentManager fragmentManager) {
        // dalbeVioStarted is set only when onCreate reached the multi-SKU path, and
        // onDestroy clears it. Only adds from there are tagged as batch selections.
        if (dalbeVioStarted) {
            PerformanceTracker.checkpoint();
            PerformanceTracker.putAttribute("ITEM_ADDITION", "IS_BATCH_SELECTION", Boolean.TRUE);
        }

        AppHolder appHolder = AppHolder.instance;

        ((AppComponent) AppHolder.component).services.getCartManager().clearSelection();
        context.getBatchHelper();

        // Only scans of weighable barcodes enter here. The quantity is worked out from the price
        // of the chosen row and the amount and weight encoded in the barcode.
        if (searchDetail != null) {
            WeighableFieldDetail weighableFieldDetail = searchDetail.getWeighableFieldDetails();
            if (weighableFieldDetail != null && weighableFieldDetail.isWeighableBarcode()) {
                Double qtyToAdd = null;
                Double rate;
                // With no row index, the rate comes from the SKU detail taken from the product's
                // list. It falls back to the product price when that detail, or its price, is
                // null.
                if (selectedIndex < 0) {
                    SkuDetail skuDetail = (SkuDetail) y_2.a0(product.getSkuDetails());
                    if (skuDetail != null) {
                        rate = skuDetail.getPrice();
                        if (rate == null) {
                            rate = product.getPrice();
                        }
                    } else {
                        rate = product.getPrice();
                    }
                } else {
                    // With an index, the rate is that row's price, or null when no detail is found
                    // at that position.
                    SkuDetail skuDetail = (SkuDetail) y_2.b0(selectedIndex, product.getSkuDetails());
                    rate = skuDetail != null ? skuDetail.getPrice() : null;
                }

                WeighableBarcode barcodeDetails = searchDetail.getWeighableFieldDetails().getBarcodeDetails();
                Number rawWeight = (Double) d6_2.a(rate, barcodeDetails.getAmount(), barcodeDetails.getWeight()).b();

                WeighableFieldDetail weighableDetail = searchDetail.getWeighableFieldDetails();
                int decimalPlaces = searchDetail.getWeighableFieldDetails().getDecimalPlaces();
                if (rawWeight != null) {
                    double qty = rawWeight.doubleValue();
                    // Rounds to the unit's decimal places with Math.rint. For example, 1.23456
                    // with 3 places becomes 1234.56 after scaling, 1235 after rint, and 1.235
                    // after dividing back. rint sends exact halves to the even neighbour.
                    double precisionFactor = Math.pow(10.0, decimalPlaces);
                    qtyToAdd = Math.rint(qty * precisionFactor) / precisionFactor;
                }
                // A null raw weight leaves qtyToAdd null, and that null is stored. The weight is
                // stored before ProductSkuFactory.create receives searchDetail.
                weighableDetail.setWeight(qtyToAdd);
            }
        }

        ProductSKU sku = ProductSkuFactory.create(product, selectedIndex, searchDetail, context, mappingInfo);

        // A table id of -1 means no table, so only a real table copies its id, name and section
        // onto the sku.
        if (mappingInfo instanceof TableServiceMappingInfo) {
            TableServiceMappingInfo tableServiceMappingInfo = (TableServiceMappingInfo) mappingInfo;
            if (tableServiceMappingInfo.getTableId() != -1L) {
                sku.setTableId(tableServiceMappingInfo.getTableId());
                sku.setTableName(tableServiceMappingInfo.getTableName());
                sku.setSectionId(tableServiceMappingInfo.getSectionId());
            }
        }

        // Wraps the final add so it can run either directly or later from the positive button of
        // the expiry dialog.
        ArticlesListCollector addToCartAction = new ArticlesListCollector(sku, searchDetail, product, skuGroupMap,
                context, mappingInfo, fragmentManager);
        // Expiry checks apply only to items with an expiry on documents other than "Order". Every
        // other case goes straight to the add.
        if (sku.hasExpiry() && !context.getDocumentType().equals("Order")) {
            // When the stock validator refuses the item key, only an alert is shown and nothing is
            // added.
            if (!appHolder.getStockValidator().canSell(sku.getItemKey())) {
                // A non-blank expiry string is put into the batch_expired1 message. A null or
                // blank expiry uses the message that has no date in it.
                if (sku.getExpiresAt() != null && !sku.getExpiresAt().trim().equals("")) {
                    Object[] formatArgs = {b0_2.y(sku.getExpiresAt(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")};
                    new MessageDisplay(context.getContext())
                            .showAlert(String.format(context.getLocalizedString(R.string.batch_expired1), formatArgs));
                } else {
                    new MessageDisplay(context.getContext()).showAlert(context.getLocalizedString(R.string.batch_expired_1));
                }
            } else {
                String expiryDaysValue = context.getConfig().getSetting("WAREXP").dataValue();
                // The WAREXP setting holds the warning window in days, and an empty value counts
                // as 0, which skips the warning. A value that is not an integer makes parseInt
                // throw NumberFormatException.
                int expiryDays = Integer.parseInt(expiryDaysValue.equals("") ? "0" : expiryDaysValue);
                if (expiryDays > 0 && sku.hasExpiry()) {
                    // The limit starts from the instant returned by b0_2.C() and is moved forward
                    // by expiryDays using the chronology's day field.
                    BaseDateTime expiryLimit = b0_2.C();
                    if (expiryDays != 0) {
                        long limitMillis = expiryLimit.getChronology().days().add(expiryLimit.getMillis(), expiryDays);
                        // A new DateTime is made only when adding the days changed the instant, so
                        // the original object is reused otherwise.
                        if (limitMillis != expiryLimit.getMillis()) {
                            expiryLimit = new DateTime(limitMillis, expiryLimit.getChronology());
                        }
                    }
                    // Warns when the batch expires at or before the limit. With WAREXP 7, a batch
                    // that expires in 3 days asks for confirmation, while one that expires in 10
                    // days is added at once.
                    if (b0_2.D(sku.getExpiresAt(), "yyyy-MM-dd HH:mm:ss").getMillis() <= expiryLimit.getMillis()) {
                        DialogBuilder dialogBuilder = new DialogBuilder(context.getContext());
                        dialogBuilder.setTitle(R.string.alert);
                        dialogBuilder.message = "This batch is going to expired with in " + expiryDays + " days. Wish to continue?";
                        dialogBuilder.setPositiveText(R.string.ok);
                        // Only the positive button runs the add. CANCEL has no action, and
                        // cancelable false keeps the dialog up until the user presses a button.
                        dialogBuilder.positiveAction = new DialogActionCallback(addToCartAction, 2);
                        dialogBuilder.negativeText = "CANCEL";
                        dialogBuilder.setButtonColor(R.color.red);
                        dialogBuilder.cancelable = false;
                        ConfirmDialog confirmDialog = dialogBuilder.show();
                        // The buttons exist only after show(), so their all-caps styling is
                        // switched off after that call.
                        confirmDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                        confirmDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                    } else {
                        addToCartAction.invoke();
                    }
                } else {
                    addToCartAction.invoke();
                }
            }
        } else {
            addToCartAction.invoke();
        }
    }

    /**
     * Completes a pending table-service mapping. It does nothing unless SelectionHolder holds a
     * mapping selection handler. The handler's ProductSKU takes the row's id, detail, batch, SKU
     * number, barcode, expiry, supplier and location.
     */
    public final void selectSku(SkuDetail skuDetail, int index) {
        this.selectionMade = true;
        MappingSelectionHandler tableHandler = SelectionHolder.getState().mappingSelectionHandler;
        if (tableHandler != null) {
            MappingHandlerImplementation mappingHandler = tableHandler.implementation;
            ProductSKU selectedProductSku = tableHandler.mapping.getProductSku();
            selectedProductSku.setSkuId(skuDetail.getId());
            selectedProductSku.setSkuDetail(skuDetail);
            selectedProductSku.setSkuIndex(index);
            String batchId = skuDetail.getBatchId();
            // A null batch id is stored as an empty string.
            selectedProductSku.setBatchId(batchId == null ? "" : batchId);
            selectedProductSku.setSkuNo(skuDetail.getSkuNo());
            selectedProductSku.setBarCode(skuDetail.getBarCode());
            selectedProductSku.setExpiresAt(skuDetail.getExpiresAt());
            selectedProductSku.setSupplierId(skuDetail.getSupplierId());
            selectedProductSku.setLocationId(skuDetail.getLocationId());
            // The id is the item key plus "_" plus the row index, so key K at index 2 becomes
            // "K_2".
            selectedProductSku.setId(selectedProductSku.getItemKey() + "_" + index);
            selectedProductSku.setStatus("Reserved");
            CheckoutFragment checkoutFragment = mappingHandler.checkoutFragment;
            ItemListController itemListController = checkoutFragment.itemListHost.controller;
            if (itemListController != null) {
                // The item list is refreshed only when its controller exists, but the cart refresh
                // after it always runs.
                itemListController.refreshItems();
            }
            checkoutFragment.refreshCart();
            List pendingMappings = tableHandler.pendingMappings;
            // The handled mapping is expected at the head of pendingMappings. It is dropped before
            // inProgress is cleared, so processNext starts from the next mapping.
            pendingMappings.remove(0);
            mappingHandler.inProgress = false;
            mappingHandler.processNext(pendingMappings, tableHandler.callback);
        }
    }

    /**
     * Both flags are set before the handler check, so onDismiss will not also send a null result.
     * The handler is removed from shared state before its continuation gets the list, so a later
     * dismiss cannot resume it again.
     */
    public final void onKitBatchesSelected(ArrayList kitBatches) {
        this.selectionMade = true;
        this.selectionCompleted = true;
        KitPickHandler kitPickHandler = SelectionHolder.getState().kitPickHandler;
        if (kitPickHandler != null) {
            SelectionHolder.getState().kitPickHandler = null;
            ArrayList mergedBatches = new ArrayList<>();
            for (KitBatchPick selection : (ArrayList<KitBatchPick>) kitBatches) {
                ArrayList newSelections = new ArrayList<>();
                HashMap skuGroupMap = this.skuGroupMap;
                // A pick on a grouped row is spread over the row's batches in list order.
                ArrayList groupedSkus = skuGroupMap != null ? (ArrayList) skuGroupMap.get(selection.getSkuId()) : null;
                // A grouped row stands for several batches; spread the picked quantity over them
                if (groupedSkus != null && groupedSkus.size() > 1) {
                    // Example: 10 picked over batches with stock 4, 3 and 5 gives 4, 3 and 3. With
                    // only 4 and 3, the leftover 3 is added again on the first batch, so that
                    // batch appears twice.
                    double remainingQty = selection.getQuantity();
                    for (SkuBuilder.GroupedSkuHolder childBatch : (ArrayList<SkuBuilder.GroupedSkuHolder>) groupedSkus) {
                        if (remainingQty <= 0.0) {
                            break;
                        }
                        double quantityToTake = Math.min(childBatch.getStock(), remainingQty);
                        // Batches with zero or negative stock take nothing and are skipped.
                        if (quantityToTake <= 0.0) {
                            continue;
                        }
                        newSelections.add(new KitBatchPick(quantityToTake, childBatch.getSkuId()));
                        remainingQty -= quantityToTake;
                    }
                    if (remainingQty > 0.0) {
                        newSelections.add(new KitBatchPick(remainingQty,
                                ((SkuBuilder.GroupedSkuHolder) groupedSkus.get(0)).getSkuId()));
                    }
                } else {
                    newSelections.add(selection);
                }
                mergedBatches.addAll(newSelections);
            }
            ((s_2) kitPickHandler.continuation).h0(mergedBatches);
        }
    }

    /**
     * Follows the same flag and hand-off order as the kit callback, but passes the picks on as
     * they are, without spreading them over grouped batches.
     */
    public final void onModifierBatchesSelected(ArrayList modifierBatches) {
        this.selectionMade = true;
        this.selectionCompleted = true;
        ModifierDalbeVioHandler modifierDalbeVioHandler = SelectionHolder.getState().modifierBatchHandler;
        if (modifierDalbeVioHandler != null) {
            SelectionHolder.getState().modifierBatchHandler = null;
            modifierDalbeVioHandler.onBatchesSelected(modifierBatches);
        }
    }

    /**
     * With an active sales observer on the KIOSK product, only the price columns are kept. In
     * every other case the method returns layoutFields itself, not a copy.
     */
    public final List getVisibleLayoutFields() {
        ArrayList visibleFields = new ArrayList<>();
        List result = visibleFields;
        if (((AppComponent) AppHolder.component).services.getSalesState().observer != null
                && AppConfig.productName == AppConstants.PRODUCT_NAME.KIOSK) {
            for (LayoutField field : (List<LayoutField>) this.layoutFields) {
                if (field.getField().equalsIgnoreCase("price")) {
                    visibleFields.add(field);
                }
            }
        } else {
            result = this.layoutFields;
        }
        return result;
    }

    /**
     * Mode checks compare the product's batch mode. Boolean.FALSE.equals counts a null non-batch
     * flag as not a batch item, so a null flag makes all three batch checks false.
     */
    public final boolean isAttributeDalbeVio() {
        return this.domainContext.getDalbeVio(this.product) == PriceManagementDalbeVio.ATTRIBUTE
                && Boolean.FALSE.equals(this.product.isNonBatchItem());
    }

    public final boolean isAutoDalbeVio() {
        return this.domainContext.getDalbeVio(this.product) == PriceManagementDalbeVio.AUTO_BATCH
                && Boolean.FALSE.equals(this.product.isNonBatchItem());
    }

    public final boolean isManualDalbeVio() {
        return this.domainContext.getDalbeVio(this.product) == PriceManagementDalbeVio.MANUAL
                && Boolean.FALSE.equals(this.product.isNonBatchItem());
    }

    /**
     * Needs the non-batch flag to be exactly TRUE and the price config to be PICK_FROM_RATE_LIST,
     * so a null flag also fails here.
     */
    public final boolean isNonBatchRateListItem() {
        return Boolean.TRUE.equals(this.product.isNonBatchItem())
                && this.domainContext.getPriceConfig(this.product) == PriceManagementPriceConfig.PICK_FROM_RATE_LIST;
    }

    /**
     * Ends the mapping selection only when mapping info and a selector exist and the product is
     * not a serial item.
     */
    public final void refreshSerialSelection() {
        if (this.hasMappingInfo && this.mappingSelector != null && !this.product.isSerialItem()) {
            this.mappingSelector.finishSelection();
        }
    }

    /**
     * Orders skuDetails for the product's mode. The first matching branch wins: rate-list items,
     * then manual mode with its date comparator, then attribute order, then auto mode. A product
     * matching none keeps its order.
     */
    public final void filterSkuDetailsByConfig() {
        try {
            if (Boolean.TRUE.equals(this.product.isNonBatchItem())
                    && this.domainContext.getPriceConfig(this.product) == PriceManagementPriceConfig.PICK_FROM_RATE_LIST) {
                this.skuDetails = y_2.C0((Iterable) this.skuDetails, new E_2(new Y_2(18), 6));
            } else if (this.isManualDalbeVio()) {
                // Manual mode compares batch dates as yyyy-MM-dd, parsed with the device's default
                // locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                this.skuDetails = y_2.C0((Iterable) this.skuDetails, new E_2(new BatchDateComparator(format, 1), 4));
            } else if (this.isAttributeDalbeVio()) {
                this.skuDetails = BatchHelper.sortByAttributes(this.skuDetails);
            } else if (this.isAutoDalbeVio()) {
                this.skuDetails = y_2.C0((Iterable) this.skuDetails, new Y_2(17));
            }
        } catch (Exception exception) {
            Log.d("ProductSkuFragment", exception.getMessage());
        }

        // The product gets a new ArrayList of the rows, so the product and this fragment hold
        // separate lists with the same elements.
        ArrayList filteredDetails = new ArrayList<>();
        filteredDetails.addAll(this.skuDetails);
        this.product.setSkuDetails(filteredDetails);
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.skuAdapter.getFilter().filter(query);
        return false;
    }

    /**
     * Typing does not filter the list. Only onQueryTextSubmit does.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key uses the same default prefix that ViewModelProvider.get(Class) uses, so this
        // lookup shares the instance other default lookups of ProductSkuViewModel get from this
        // store.
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                this.getViewModelStore(),
                this.getDefaultViewModelProviderFactory(),
                this.getDefaultViewModelCreationExtras()
        );
        d_2 viewModelClass = ClassReferences.toKotlinClass(ProductSkuViewModel.class);
        String qualifiedName = viewModelClass.g();
        // Local and anonymous classes have no qualified name and cannot serve as ViewModels, hence
        // the exception.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (ProductSkuViewModel) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass.a());
        FragmentActivity activity = this.getActivity();
        this.messageDialog = new MessageDisplay(activity);
        this.domainContext = CartHolder.getDomainContext();
        this.appHolder = AppHolder.getInstance();

        // SelectionHolder.current is set to the default instance the first time it is needed.
        if (SelectionHolder.current == null) {
            SelectionHolder.current = SelectionHolder.defaultInstance;
        }
        SelectionHolder holder = SelectionHolder.current;
        Objects.requireNonNull(holder);
        this.selectionHolder = holder;

        this.stockValidator = this.appHolder.getStockValidator();
        this.repository = this.domainContext.getUiLayoutRepository();
        AppHolder currentAppHolder = this.appHolder;
        // The shared LayoutHelper is created once on AppHolder and reused by later fragments.
        if (AppHolder.layoutHelper == null) {
            AppHolder.layoutHelper = new LayoutHelper(currentAppHolder, false);
        }
        LayoutHelper sharedLayoutHelper = AppHolder.layoutHelper;
        Objects.requireNonNull(sharedLayoutHelper);
        this.layoutHelper = sharedLayoutHelper;
        this.stockCalculator = this.domainContext.getProductRepository();
        this.domainContext.getContext().getSharedPreferences("com.rennero.sellquick.app_level_preference", 0);
        // The product comes from ProductHolder's picked product, and everything below uses it
        // without a null check.
        this.product = ProductHolder.getInstance().getPickedProduct();

        List fields;
        // Non-batch items get three fixed columns: price, mrp and stock. Their width ratios 0.35,
        // 0.28 and 0.37 add up to 1.0, and the first two names include the currency symbol.
        if (Boolean.TRUE.equals(this.product.isNonBatchItem())) {
            Context context = this.domainContext.getContext();
            LayoutField[] rateListFields = new LayoutField[3];
            LayoutField priceField = new LayoutField();
            rateListFields[0] = priceField;
            priceField.setField("price");
            priceField.setColumnName("MRP");
            priceField.setFieldType("Number");
            priceField.setGroupId(0);
            priceField.setName(context.getString(2132020720, FormatUtils.getCurrencySymbol()));
            priceField.setPosition(1);
            priceField.setStatus("Active");
            priceField.setWidthRatio(0.35F);
            LayoutField mrpField = new LayoutField();
            rateListFields[1] = mrpField;
            mrpField.setField("mrp");
            mrpField.setColumnName("MAX_RATE");
            mrpField.setFieldType("Number");
            mrpField.setGroupId(0);
            mrpField.setName(context.getString(2132019830, FormatUtils.getCurrencySymbol()));
            mrpField.setPosition(2);
            mrpField.setStatus("Active");
            mrpField.setWidthRatio(0.28F);
            LayoutField stockField = new LayoutField();
            rateListFields[2] = stockField;
            stockField.setField("stockQuantity");
            stockField.setColumnName("BAL_STOCK");
            stockField.setFieldType("Number");
            stockField.setGroupId(0);
            stockField.setName(context.getString(2132017830));
            stockField.setPosition(3);
            stockField.setStatus("Active");
            stockField.setWidthRatio(0.37F);
            fields = J7_2.n(rateListFields);
        } else {
            // Batch items load the stored layout through SafeCall. Each stored field is tested by
            // column name against the hidden-column set for the mode: manual, auto or default.
            ArrayList storedFields = UiLayoutRepository.toLayoutFields((UiLayout) SafeCall.run(new FragmentCallback(this, 0)));
            Iterable hiddenColumns;
            if (isManualDalbeVio()) {
                hiddenColumns = (Iterable) BatchHelper.manualHiddenColumns;
            } else if (isAutoDalbeVio()) {
                hiddenColumns = (Iterable) BatchHelper.autoHiddenColumns;
            } else {
                hiddenColumns = (Iterable) BatchHelper.defaultHiddenColumns;
            }
            ArrayList allFields = y_2.L0(storedFields);
            ArrayList keptFields = new ArrayList<>(allFields.size());
            int fieldCount = allFields.size();
            for (int index = 0; index < fieldCount; index++) {
                LayoutField field = (LayoutField) allFields.get(index);
                if (!y_2.Q(field.getColumnName(), hiddenColumns)) {
                    keptFields.add(field);
                }
            }
            // Each kept field is changed in place by BatchHelper.adjustField and collected into
            // the final column list.
            ArrayList adjustedFields = new ArrayList<>(u_2.x(keptFields, 10));
            for (LayoutField field : (ArrayList<LayoutField>) keptFields) {
                BatchHelper.adjustField(field);
                adjustedFields.add(field);
            }
            fields = adjustedFields;
        }
        this.layoutFields = fields;
        // A per-fragment LayoutHelper replaces the shared one. Its flag is true only when the
        // non-batch flag is exactly FALSE.
        this.layoutHelper = new LayoutHelper(this.appHolder, Boolean.FALSE.equals(this.product.isNonBatchItem()));

        // fromBarCodeScan supplies the search detail, and the mapping info is read through
        // BundleUtils. Without arguments, both stay null.
        if (this.getArguments() != null) {
            this.searchDetail = (SearchDetail) this.getArguments().get("fromBarCodeScan");
            this.getArguments().getBoolean("isManualSelection", false);
            this.mappingInfo = (MappingInfo) BundleUtils.readMappingInfo(this.getArguments());
            this.hasMappingInfo = this.mappingInfo != null;
        }

        // Mapping selections get a checkbox column at position 1 with width 0.1. Every existing
        // column moves one place right, so price at 1 goes to 2 and mrp at 2 goes to 3. The
        // existing field objects are changed in place.
        if (this.hasMappingInfo) {
            LayoutField checkboxField = new LayoutField();
            checkboxField.setFieldType("checkbox");
            checkboxField.setColumnName("checkbox");
            checkboxField.setFieldType("checkbox");
            checkboxField.setName("");
            checkboxField.setPosition(1);
            checkboxField.setWidthRatio(0.1F);
            checkboxField.setField("checkbox");
            for (LayoutField field : (List<LayoutField>) this.layoutFields) {
                field.setPosition(field.getPosition() + 1);
            }

            ArrayList updatedLayoutFields = new ArrayList<>();
            updatedLayoutFields.add(0, checkboxField);
            updatedLayoutFields.addAll(this.layoutFields);
            this.layoutFields = updatedLayoutFields;
        }

        if (this.hasMappingInfo) {
            this.mappingSelector = new MappingSelector(this.mappingInfo, this.batchList);
        }

        // From here on searchDetail is used without a null check, so the fromBarCodeScan argument
        // must be present.
        SearchDetail searchDetail = this.searchDetail;
        this.skuDetails = this.product.getSkuDetails();
        boolean isManualBatch = this.isManualDalbeVio();
        List layoutFieldsToUse = this.getVisibleLayoutFields();

        // A weighable barcode that carries a rate narrows the grouping columns to stock and price,
        // and replaces the rows with the list SafeCall returns.
        if (searchDetail.getWeighableFieldDetails().isWeighableBarcode()
                && searchDetail.getWeighableFieldDetails().getRate() != null) {
            ArrayList weighableFields = new ArrayList<>();
            layoutFieldsToUse = weighableFields;
            for (LayoutField field : (List<LayoutField>) this.getVisibleLayoutFields()) {
                if (field.getField().equals("stockQuantity") || field.getField().equals("price")) {
                    weighableFields.add(field);
                }
            }
            this.skuDetails = (List) SafeCall.run(new SuspendLambdaDispatcher(11, this, searchDetail));
        }

        // Group batches whose visible columns match; indices of rows folded into another group are collected
        int decimalPlaces = UnitUtils.getDecimalPlaces(this.product);
        List skuList = this.skuDetails;
        DomainContext context = this.domainContext;
        ArrayList mergedIndices = new ArrayList<>();
        new ClassInspector<>();
        HashSet seenKeys = new HashSet<>();
        HashMap groups = new HashMap<>();
        int skuCount = skuList.size();
        for (int index = 0; index < skuCount; index++) {
            SkuDetail detail = (SkuDetail) skuList.get(index);
            // The group key holds the value of every visible column except stockQuantity. skuNo is
            // part of the key only in manual mode.
            ArrayList groupKey = new ArrayList<>();
            ProductRepository productRepository = context.getProductRepository();
            // Stock is converted through the product repository, then formatted to the unit's
            // decimal places and parsed back, so later zero tests see the rounded value.
            double stock = Double.parseDouble(DecimalFormatter.format(decimalPlaces,
                    ((ProductRepositoryImpl) productRepository).convertStock(detail.getStockQuantity(),
                            detail.getItemId(), detail.getId())));
            int fieldCount = layoutFieldsToUse.size();
            for (int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++) {
                LayoutField field = (LayoutField) layoutFieldsToUse.get(fieldIndex);
                if (!Objects.equals(field.getField(), "stockQuantity")
                        && (!Objects.equals(field.getField(), "skuNo")
                        || Objects.equals(field.getField(), "skuNo") && isManualBatch)) {
                    groupKey.add(ClassInspector.getFieldValue(detail, field.getField()));
                }
            }
            // Manual mode adds the row index to the key, so each row forms its own group and no
            // row is merged.
            if (isManualBatch) {
                groupKey.add(String.valueOf(index));
                groups.put(groupKey, new SkuBuilder.GroupedSkuHolderArrayList());
                SkuBuilder.GroupedSkuHolderArrayList holders = (SkuBuilder.GroupedSkuHolderArrayList) G_2.r(groupKey, groups);
                holders.add(new SkuBuilder.GroupedSkuHolder(detail.getId(), stock, stock, index,
                        detail.getPurchaseDate(), Objects.equals(detail.isUntrackedSku(), Boolean.TRUE)));
            } else if (Objects.equals(detail.isUntrackedSku(), Boolean.TRUE) && detail.getStockQuantity() <= 0.0) {
                groupKey.add("-");
                groups.put(groupKey, new SkuBuilder.GroupedSkuHolderArrayList());
                SkuBuilder.GroupedSkuHolderArrayList holders = (SkuBuilder.GroupedSkuHolderArrayList) G_2.r(groupKey, groups);
                holders.add(new SkuBuilder.GroupedSkuHolder(detail.getId(), stock, stock, index,
                        detail.getPurchaseDate(), Objects.equals(detail.isUntrackedSku(), Boolean.TRUE)));
            } else if (!seenKeys.add(groupKey)) {
                if (Double.parseDouble(DecimalFormatter.format(decimalPlaces, Double.valueOf(stock))) == 0.0) {
                    mergedIndices.add(Integer.valueOf(index));
                } else {
                    SkuBuilder.GroupedSkuHolderArrayList holders = (SkuBuilder.GroupedSkuHolderArrayList) G_2.r(groupKey, groups);
                    holders.add(new SkuBuilder.GroupedSkuHolder(detail.getId(), stock, stock, index,
                            detail.getPurchaseDate(), Objects.equals(detail.isUntrackedSku(), Boolean.TRUE)));
                    mergedIndices.add(Integer.valueOf(index));
                }
            } else {
                groups.put(groupKey, new SkuBuilder.GroupedSkuHolderArrayList());
                SkuBuilder.GroupedSkuHolderArrayList holders = (SkuBuilder.GroupedSkuHolderArrayList) G_2.r(groupKey, groups);
                holders.add(new SkuBuilder.GroupedSkuHolder(detail.getId(), stock, stock, index,
                        detail.getPurchaseDate(), Objects.equals(detail.isUntrackedSku(), Boolean.TRUE)));
            }
        }
        ArrayList groupedHolders = new ArrayList<>(groups.values());
        // GroupResult gathers the merged indices and groups into the group lookup, the stock for
        // each surviving row id, and the total stock.
        this.groupResult = new GroupResult(mergedIndices, groupedHolders);
        this.skuGroupMap = this.groupResult.groupMap;

        ArrayList remainingDetails = new ArrayList<>();
        // Sorted so one pointer can move through the merged indices in row order. Once the list
        // runs out, the caught exception leaves mergedIndex at -1, so every later row is kept.
        // With merged [1, 2] and rows 0 to 3, rows 0 and 3 remain.
        Collections.sort(mergedIndices);
        int mergedPosition = 0;
        int position = 0;
        for (SkuDetail skuDetail : (List<SkuDetail>) this.skuDetails) {
            int mergedIndex = -1;
            try {
                mergedIndex = (Integer) mergedIndices.get(mergedPosition);
            } catch (Exception ignored) {
            }
            if (position == mergedIndex) {
                mergedPosition++;
            } else {
                remainingDetails.add(skuDetail);
            }
            position++;
        }

        this.skuDetails = remainingDetails;
        int stockDecimalPlaces = UnitUtils.getDecimalPlaces(this.product);
        ArrayList<SkuDetail> filteredSkuDetails = new ArrayList<>();

        for (SkuDetail skuDetail : (List<SkuDetail>) this.skuDetails) {
            // A row without an entry in stockById is dropped, as is an untracked row whose stock
            // is not positive.
            Double stock = (Double) this.groupResult.stockById.get(skuDetail.getId());
            if (stock != null) {
                if (Boolean.TRUE.equals(skuDetail.isUntrackedSku()) && stock <= 0.0) {
                    continue;
                }

                // A row whose rounded stock is zero stays only when the product allows negative
                // stock. A negative stock is not zero, so such a row passes this test and is kept.
                if (Double.parseDouble(DecimalFormatter.format(stockDecimalPlaces, stock)) == 0.0) {
                    if (Boolean.TRUE.equals(this.product.getShouldAllowNegativeStock())) {
                        skuDetail.setStockQuantity(stock);
                        filteredSkuDetails.add(skuDetail);
                    }
                    continue;
                }
                skuDetail.setStockQuantity(stock);
                filteredSkuDetails.add(skuDetail);
            }
        }

        this.skuDetails = filteredSkuDetails;
        // The product now holds the filtered rows, so positions later passed to addSkuToCart refer
        // to this list.
        this.product.setSkuDetails(filteredSkuDetails);

        // A weighable scan with no rows left shows the out-of-stock error and dismisses before any
        // automatic picking.
        if (searchDetail.getWeighableFieldDetails().isWeighableBarcode()) {
            List availableDetails = this.skuDetails;
            if (availableDetails == null || availableDetails.size() == 0) {
                this.messageDialog.showError(this.getString(R.string.weight_out_of_stock));
                this.dismiss();
                return;
            }
        }

        // Not exactly one row, zero included. Picking happens here only for non-batch items that
        // qualify for auto-pick or for products in auto mode. Otherwise the method returns and the
        // list stays open for the user.
        if (this.skuDetails.size() != 1) {
            dalbeVioStarted = true;
            PerformanceTracker.begin();
            PriceManagementPriceConfig priceConfig = this.domainContext.getPriceConfig(this.product);
            boolean isAutoSOEnabled = FragmentUtils.isSwitchEnabled(this.domainContext, "AUTOSO");
            boolean autoPick = false;
            // A non-batch item auto-picks when it does not use the rate list. A rate-list item
            // auto-picks only when the app component is enabled, AUTOSO is switched on, the
            // component is offline and the document type is "Invoice".
            if (Boolean.TRUE.equals(this.product.isNonBatchItem())) {
                if (priceConfig != PriceManagementPriceConfig.PICK_FROM_RATE_LIST) {
                    autoPick = true;
                } else if (this.domainContext.getAppComponent().isEnabled() && isAutoSOEnabled) {
                    AppComponent appComponent = this.domainContext.getAppComponent();
                    Objects.requireNonNull(appComponent);
                    if (!appComponent.isOnline() && this.domainContext.getDocumentType().equals("Invoice")) {
                        autoPick = true;
                    }
                }
            }
            if (!autoPick && !this.isAutoDalbeVio()) {
                return;
            }

            // Sorting comes first, so the picking loops below take rows in the configured order.
            this.filterSkuDetailsByConfig();
            double remaining;
            // Kits take quantity from rows in order until the request is met. For example, 5
            // requested over available 3 and 4 gives picks of 3 and 2.
            if (this.mappingInfo instanceof KitBatchMappingInfo) {
                remaining = this.mappingInfo.getQuantity();
                ArrayList batches = new ArrayList<>();

                for (SkuDetail sku : (List<SkuDetail>) this.skuDetails) {
                    if (remaining <= 0.0) {
                        break;
                    }

                    if (BatchHelper.isSelectable(sku)) {
                        long id = sku.getId();
                        double use = Math.min(BatchHelper.getAvailableStock(this.skuGroupMap, id), remaining);
                        if (use <= 0.0) {
                            continue;
                        }
                        batches.add(new KitBatchPick(use, sku.getId()));
                        remaining -= use;
                    }
                }

                // Any shortfall above a tiny tolerance ends picking, which leaves the dialog open
                // unless excess is allowed and at least one pick exists. In that case the
                // shortfall goes on the last pick: 8 requested over 3 and 4 gives 3 and 5.
                if (remaining > 1e-09) {
                    if (!((KitBatchMappingInfo) this.mappingInfo).allowsExcess() || batches.isEmpty()) {
                        return;
                    }
                    KitBatchPick lastBatch = (KitBatchPick) batches.remove(batches.size() - 1);
                    long lastSkuId = lastBatch.getSkuId();
                    double newQty = lastBatch.getQuantity() + remaining;
                    batches.add(new KitBatchPick(newQty, lastSkuId));
                }

                this.onKitBatchesSelected(batches);
            } else if (this.mappingInfo instanceof ModifierBatchMappingInfo) {
                remaining = this.mappingInfo.getQuantity();
                ArrayList batches = new ArrayList<>();

                for (int index = 0; index < this.skuDetails.size() && !(remaining <= 0.0); ++index) {
                    SkuDetail skuDetail = (SkuDetail) this.skuDetails.get(index);
                    if (BatchHelper.isSelectable(skuDetail)) {
                        long id = skuDetail.getId();
                        double use = Math.min(BatchHelper.getAvailableStock(this.skuGroupMap, id), remaining);
                        if (!(use <= 0.0)) {
                            batches.add(new SelectedModifierBatch(use, skuDetail.getId()));
                            remaining -= use;
                        }
                    }
                }

                this.onModifierBatchesSelected(batches);
            } else if (this.mappingInfo instanceof MainItemBatchMappingInfo) {
                this.selectionMade = true;
                remaining = this.mappingInfo.getQuantity();

                for (int index = 0; index < this.skuDetails.size() && !(remaining <= 0.0); ++index) {
                    SkuDetail skuDetail = (SkuDetail) this.skuDetails.get(index);
                    if (BatchHelper.isSelectable(skuDetail)) {
                        long id = skuDetail.getId();
                        double use = Math.min(BatchHelper.getAvailableStock(this.skuGroupMap, id), remaining);
                        if (!(use <= 0.0)) {
                            this.mappingInfo.setQuantity(use);
                            ProductSkuFragment.addSkuToCart(
                                    this.product,
                                    index,
                                    this.searchDetail,
                                    this.domainContext,
                                    this.skuGroupMap,
                                    this.mappingInfo,
                                    this.requireActivity().getSupportFragmentManager()
                            );
                            remaining -= use;
                        }
                    }
                }
            } else if (this.mappingInfo instanceof TableServiceMappingInfo) {
                // Table service takes the first selectable row that can cover the whole quantity,
                // or the first selectable row at all when negative stock is allowed. If none
                // qualifies, it returns and leaves the dialog open.
                boolean allowNegativeStock = Boolean.TRUE.equals(this.product.getShouldAllowNegativeStock());
                for (int index = 0; index < this.skuDetails.size(); ++index) {
                    SkuDetail skuDetail = (SkuDetail) this.skuDetails.get(index);
                    if (BatchHelper.isSelectable(skuDetail)) {
                        if (!allowNegativeStock) {
                            long id = skuDetail.getId();
                            if (!(BatchHelper.getAvailableStock(this.skuGroupMap, id) >= this.mappingInfo.getQuantity())) {
                                continue;
                            }
                        }
                        this.selectSku(skuDetail, index);
                        this.dismiss();
                        return;
                    }
                }
                return;
            } else if (!this.hasMappingInfo) {
                for (int index = 0; index < this.skuDetails.size(); ++index) {
                    SkuDetail skuDetail = (SkuDetail) this.skuDetails.get(index);
                    if (BatchHelper.isSelectable(skuDetail)) {
                        if (searchDetail.getCode() != null && !searchDetail.getCode().isEmpty()) {
                            if (skuDetail.getBarCode() != null) {
                                if (Boolean.TRUE.equals(this.product.getShouldAllowNegativeStock())
                                        || skuDetail.getStockQuantity() > 0.0) {
                                    ProductSkuFragment.addSkuToCart(
                                            this.product,
                                            index,
                                            searchDetail,
                                            this.domainContext,
                                            this.skuGroupMap,
                                            (ConflictInfo) this.mappingInfo,
                                            this.requireActivity().getSupportFragmentManager()
                                    );
                                    this.dismiss();
                                } else {
                                    this.messageDialog.showError(this.getString(R.string.weight_out_of_stock));
                                    this.dismiss();
                                }
                                return;
                            }
                        } else if (skuDetail.getStockQuantity() > 0.0
                                || Boolean.TRUE.equals(this.product.getShouldAllowNegativeStock())) {
                            ProductSkuFragment.addSkuToCart(
                                    this.product,
                                    index,
                                    searchDetail,
                                    this.domainContext,
                                    this.skuGroupMap,
                                    (ConflictInfo) this.mappingInfo,
                                    this.requireActivity().getSupportFragmentManager()
                            );
                            this.dismiss();
                            return;
                        }
                    }
                }
                return;
            } else {
                remaining = this.mappingInfo.getQuantity();
                double remainingMappingQty = this.mappingInfo.getQuantity();

                for (int index = 0; index < this.skuDetails.size() && !(remainingMappingQty <= 0.0); ++index) {
                    SkuDetail skuDetail = (SkuDetail) this.skuDetails.get(index);
                    if (BatchHelper.isSelectable(skuDetail)) {
                        long id = skuDetail.getId();
                        double use = Math.min(BatchHelper.getAvailableStock(this.skuGroupMap, id), remainingMappingQty);
                        if (use <= 0.0) {
                            continue;
                        }
                        this.mappingInfo.setQuantity(use);
                        ProductSkuFragment.addSkuToCart(
                                this.product,
                                index,
                                searchDetail,
                                this.domainContext,
                                this.skuGroupMap,
                                (ConflictInfo) this.mappingInfo,
                                this.requireActivity().getSupportFragmentManager()
                        );
                        remainingMappingQty -= use;
                    }
                }
                this.mappingSelector.selectedQuantity = remaining;
                this.refreshSerialSelection();
            }

            // Reached by the picking branches that do not return early.
            this.dismiss();
        } else {
            // Exactly one row: each mapping type gets that row with the full requested quantity,
            // without the stock checks used above.
            if (this.mappingInfo instanceof KitBatchMappingInfo) {
                ArrayList batches = new ArrayList<>();
                long id = ((SkuDetail) this.skuDetails.get(0)).getId();
                double qty = this.mappingInfo.getQuantity();
                batches.add(new KitBatchPick(qty, id));
                this.onKitBatchesSelected(batches);
                this.dismiss();
            } else if (this.mappingInfo instanceof ModifierBatchMappingInfo) {
                SkuDetail skuDetail = (SkuDetail) this.skuDetails.get(0);
                ArrayList batches = new ArrayList<>();
                long id = skuDetail.getId();
                double qty = this.mappingInfo.getQuantity();
                batches.add(new SelectedModifierBatch(qty, id));
                this.onModifierBatchesSelected(batches);
                this.dismiss();
            } else if (this.mappingInfo instanceof TableServiceMappingInfo) {
                this.selectSku((SkuDetail) this.skuDetails.get(0), 0);
                this.dismiss();
            } else if (this.mappingInfo instanceof MainItemBatchMappingInfo) {
                this.selectionMade = true;
                ProductSkuFragment.addSkuToCart(
                        this.product,
                        0,
                        searchDetail,
                        this.domainContext,
                        this.skuGroupMap,
                        this.mappingInfo,
                        this.requireActivity().getSupportFragmentManager()
                );
                this.dismiss();
            } else {
                // The selector and the mapping info can be null here when the dialog was opened
                // without a mapping. Then only addSkuToCart and the dismiss run.
                if (this.mappingSelector != null) {
                    this.mappingSelector.selectedQuantity = this.mappingInfo.getQuantity();
                }

                if (this.mappingInfo != null) {
                    SkuDetail skuDetail = (SkuDetail) this.skuDetails.get(0);
                    ConflictInfo conflict = (ConflictInfo) this.mappingInfo;
                    // The mapping gets one price update holding the single row's id, price and
                    // mrp.
                    List skuIds = Collections.singletonList(skuDetail.getId());
                    double price = skuDetail.getPrice();
                    Double mrp = skuDetail.getMrp();
                    conflict.setPriceUpdates(Collections.singletonList(new PriceUpdate(skuIds, price, mrp)));
                }

                ProductSkuFragment.addSkuToCart(
                        this.product,
                        0,
                        searchDetail,
                        this.domainContext,
                        this.skuGroupMap,
                        this.mappingInfo,
                        this.requireActivity().getSupportFragmentManager()
                );
                this.refreshSerialSelection();
                this.dismiss();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is a ProductSkuDialog built for this fragment with its theme.
        return new ProductSkuDialog(this, this.getActivity(), this.getTheme(), 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_product_sku_fragment, container, false);
        this.rootView = view;
        this.headerLayout = (LinearLayout) view.findViewById(R.id.batch_header_vg);
        this.appBar = (SplitAppBar) this.rootView.findViewById(R.id.split_app_bar);
        AppBarConfig appBarConfig = new AppBarConfig();
        // The title follows the mode: choose price for rate-list items, choose attribute for
        // attribute mode, and choose batch otherwise.
        if (this.isNonBatchRateListItem()) {
            appBarConfig.setTitle(this.domainContext.getContext().getString(R.string.choose_price));
        } else if (this.isAttributeDalbeVio()) {
            appBarConfig.setTitle(this.domainContext.getContext().getString(R.string.choose_attribute));
        } else {
            appBarConfig.setTitle(this.domainContext.getContext().getString(R.string.choose_batch));
        }

        appBarConfig.setIconRes(R.drawable.ic_arrow_back_24dp);
        appBarConfig.setOnNavigationClick(new FragmentCallback(this, 3));
        appBarConfig.setSelected(Boolean.TRUE);
        this.appBar.addItem(appBarConfig, 0, true);
        LinearLayout headerView = (LinearLayout) this.rootView.findViewById(R.id.batch_header_vg);
        this.layoutHelper.buildHeader(headerView, this.layoutFields,
                this.getResources().getColor(R.color.black_primary_transparent), false, null);
        // The rows are sorted again here before they are given to the view model with the group
        // lookup.
        this.filterSkuDetailsByConfig();
        this.viewModel.load(this.product,
                this.skuGroupMap,
                this.skuDetails,
                new FragmentCallback(this, 4));
        this.skuRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView);
        this.bottomLayout = (LinearLayout) this.rootView.findViewById(R.id.bottom_layout);
        this.emptyLayout = (RelativeLayout) this.rootView.findViewById(R.id.layout_empty);
        ArrayList adapterItems = this.adapterItems;
        this.getContext();
        this.skuAdapter = new SkuAdapter(this, adapterItems);
        this.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext());
        this.skuRecyclerView.setLayoutManager(linearLayoutManager);
        this.skuRecyclerView.setAdapter(this.skuAdapter);

        HorizontalScrollView horizontalScrollViewOne = (HorizontalScrollView) this.rootView.findViewById(2131430097);
        HorizontalScrollView horizontalScrollViewTwo = (HorizontalScrollView) this.rootView.findViewById(R.id.scrollView_two);
        // Each horizontal scroll view gets a ScrollSyncListener holding the other, tying the
        // header and list scrolling together.
        horizontalScrollViewOne.setOnScrollChangeListener(new ScrollSyncListener(horizontalScrollViewTwo, 0));
        horizontalScrollViewTwo.setOnScrollChangeListener(new ScrollSyncListener(horizontalScrollViewOne, 1));

        this.searchLayout = (CommonSearchLayout) view.findViewById(R.id.search_layout);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.productImageView = (ImageView) view.findViewById(R.id.productImageView);
        CardView productImageCard = (CardView) view.findViewById(R.id.productImage);
        productImageCard.setOnClickListener(new ViewClickListener(this, 5));
        this.negativeStockView = (TextView) view.findViewById(R.id.negativeStock);
        this.searchView = (SearchView) this.searchLayout.findViewById(2131429330);
        this.footerView = (TextView) view.findViewById(R.id.view_footer);
        this.searchLovValue = this.domainContext.getConfig().getSetting("SCHBATLOV").lovValue();
        // The search box is shown only for five or more rows. With four rows it stays hidden.
        if (this.skuDetails.size() >= 5) {
            this.searchLayout.setVisibility(View.VISIBLE);
            this.searchLayout.getSearchBox().setQueryHint(this.isNonBatchRateListItem()
                    ? this.getString(R.string.hint_search_price) : this.getString(R.string.hint_search));
        }

        double totalStock = this.groupResult.totalStock;
        // The negative-stock banner appears only for rate-list items that allow negative stock
        // when the grouped total is below zero, for example -2.5.
        if (this.isNonBatchRateListItem() && Boolean.TRUE.equals(this.product.getShouldAllowNegativeStock()) && totalStock < 0.0) {
            this.negativeStockView.setText(this.getString(R.string.current_stock_colon,
                    FormatUtils.formatAmount(totalStock, false)));
            this.negativeStockView.setVisibility(View.VISIBLE);
        }

        this.searchView.setOnQueryTextListener(this);
        this.searchView.setQueryHint(this.isNonBatchRateListItem()
                ? this.getString(R.string.hint_search_price) : this.getString(R.string.hint_search));
        // 2 and 1 are Android's number and text input classes, so price searches open a numeric
        // keyboard.
        this.searchView.setInputType(this.isNonBatchRateListItem() ? 2 : 1);

        this.titleView.setText(this.product.getNameBasedOnLanguage());
        // A kit mapping with parent names replaces the title with one built from those names and
        // the product name.
        if (this.mappingInfo instanceof KitBatchMappingInfo && !((KitBatchMappingInfo) this.mappingInfo).getParentNames().isEmpty()) {
            this.titleView.setText(q7_2.l(this.requireContext(), ((KitBatchMappingInfo) this.mappingInfo).getParentNames(),
                    this.product.getNameBasedOnLanguage()));
        }

        String imageUrl = this.product.getImageLocalUrl();
        // Glide is used when either the local or the remote image URL is non-empty. It loads
        // ProductHolder's image source with a placeholder made from the product name.
        if (imageUrl != null && imageUrl.length() != 0
                || ((imageUrl = this.product.getImageUrl()) != null && imageUrl.length() != 0)) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(ProductHolder.getInstance().getImageSource());
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
            String productName = this.product.getNameBasedOnLanguage();
            requestBuilder.apply(requestOptions.placeholder(H0_2.b(this.domainContext.getContext(), productName)))
                    .into(this.productImageView);
        } else {
            H0_2.a(this.productImageView, this.product.getNameBasedOnLanguage(), this.domainContext);
        }

        // Mapping selections get the quantity header, the OK button and a new MappingSelector. Its
        // change callback is called once right away with the current quantity, -1, and whether the
        // quantity is positive, so the first display matches the state before any tap.
        if (this.hasMappingInfo) {
            view.findViewById(R.id.view_quantity_header).setVisibility(View.VISIBLE);
            this.confirmButton = (PrimaryButton) view.findViewById(R.id.primaryButton);
            this.secondaryView = (TextView) view.findViewById(R.id.selectedQuantity);
            this.confirmButton.setVisibility(View.VISIBLE);
            this.secondaryView.setVisibility(View.VISIBLE);
            ButtonAction[] buttonActions = new ButtonAction[1];
            String okText = this.getString(R.string.ok);
            buttonActions[0] = new ButtonAction(okText, null, null, null, null, null, false, null, null, null, null,
                    false, false);
            this.confirmButton.setActions(Arrays.asList(buttonActions), this.getChildFragmentManager(), false,
                    new FragmentCallback(this, 1));
            MappingSelector selector = new MappingSelector(this.mappingInfo, this.batchList);
            this.mappingSelector = selector;
            FragmentCallback selectionCallback = new FragmentCallback(this, 2);
            selector.onSelectionChanged = selectionCallback;
            double selectedQuantity = selector.selectedQuantity;
            boolean hasSelection = selectedQuantity > 0.0;
            selectionCallback.invoke(new ItemSelectionUiData(selectedQuantity, -1, hasSelection));
        }

        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static flag so later addSkuToCart calls are not tagged as batch selections.
        dalbeVioStarted = false;
        KeyboardUtils.hide(this.getActivity());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The handlers are cancelled only when no callback finished the selection. The modifier
        // handler gets onCancelled and the kit continuation gets null, and both are removed from
        // shared state.
        if (!this.selectionCompleted) {
            if (SelectionHolder.getState().modifierBatchHandler != null) {
                SelectionHolder.getState().modifierBatchHandler.onCancelled();
                SelectionHolder.getState().modifierBatchHandler = null;
            }
        }

        KitPickHandler kitPickHandler = SelectionHolder.getState().kitPickHandler;
        if (!this.selectionCompleted && kitPickHandler != null) {
            SelectionHolder.getState().kitPickHandler = null;
            ((s_2) kitPickHandler.continuation).h0(null);
        }

        if (this.hasMappingInfo && !this.selectionMade) {
            SelectionHolder.getState();
        }

        ((ItemSelectionActivityLifecycleCallbacks) SelectionHolder.lifecycleCallbacks).setEnabled(true);
        super.onDismiss(dialog);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ComponentHolder componentHolder = AppHolder.component;
        // Refreshes the sales observer's presenter only when the app component and the observer
        // both exist.
        if (componentHolder != null) {
            ListenerHandle salesObserver = ((AppComponent) componentHolder).services.getSalesState().observer;
            if (salesObserver != null) {
                ((CartObserver) salesObserver).getPresenter().refresh();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((ItemSelectionActivityLifecycleCallbacks) SelectionHolder.lifecycleCallbacks).setEnabled(false);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        // The window takes the full screen width, and -1 is MATCH_PARENT for the height.
        this.getDialog().getWindow().setLayout(width, -1);
        this.getDialog().getWindow().setBackgroundDrawableResource(android.R.color.white);
        new DialogWindowHelper(this.requireContext()).apply(this.getDialog().getWindow(), null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((AppComponent) AppHolder.component).setActive(true);
    }
}
