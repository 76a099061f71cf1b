/*
 * Returns stock that a shopping cart has reserved, either locally through the product repository
 * or on the server as a JSON "delete" request. The constructor takes the API client, repository
 * and URL factory from the static SalesContext.domainContext, which may be null, and shares one
 * CartMapper through SalesContext. releaseCart walks every cart line, gives each grouped SKU
 * holder's quantity back to the repository and to the holder, and then calls its callback with a
 * new service. releaseFromServer handles a single line and sends the request from an IO coroutine,
 * then returns without waiting for the response.
 */
package com.rennero.sellquick.sales.stockservice;

import repository.ProductRepository;

import functions.ErrorFactory;

import androidx.media3.effect.b0_2;

import com.rennero.client.client.ApiClient;
import com.rennero.client.client.URLFactory;
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;
import com.rennero.library.utils.androidgftutils.NumberFormatter;
import com.rennero.sellquick.commonclient.fragments.CartHolder;
import com.rennero.sellquick.commonclient.fragments.FragmentUtils;
import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;
import com.rennero.sellquick.commondomain.viewmodels.ReserveStock;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.builders.SkuBuilder;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.kit.domain.usecase.KitStockUseCase;
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl;
import com.rennero.sellquick.product.domain.model.Product;
import com.rennero.sellquick.product.domain.model.SerialNumberDetail;
import com.rennero.sellquick.product.domain.model.SkuDetail;
import com.rennero.sellquick.sales.mappers.CartMapper;
import com.rennero.sellquick.sales.stockvalidator.StockValidationNotifier;
import com.google.android.gms.internal.mlkit_vision_barcode.o5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.G_2;
import kotlin.collections.y_2;

import kotlinx.coroutines.F_2;
import kotlinx.coroutines.O;

import dispatchers.DispatcherHolder;
import dispatchers.DispatcherProvider;

import salescontext.SalesContext;

public final class LiveStockService {
    public static final ErrorFactory errorBuilder = LiveStockService$Companion$liveStockErrorBuilder$1.INSTANCE;
    public final ApiClient clientService;
    public final DomainContext domainContext;
    public final CartMapper mapper;
    public final ProductRepository productRepository;
    public final SalesContext salesContext;
    public final URLFactory storeConfig;
    public final StockValidationNotifier stockValidator;

    public LiveStockService(SalesContext salesContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(salesContext, "salesContext");
        this.salesContext = salesContext;
        // The context comes from the static SalesContext field, not from the instance passed in,
        // so it and every field derived from it below can be null.
        this.domainContext = SalesContext.domainContext;
        DomainContext domainContext2 = this.domainContext;
        this.clientService = domainContext2 != null ? domainContext2.getApiClient() : null;
        DomainContext domainContext3 = this.domainContext;
        this.productRepository = domainContext3 != null ? domainContext3.getProductRepository() : null;
        DomainContext domainContext4 = this.domainContext;
        this.storeConfig = domainContext4 != null ? domainContext4.getClientModule().urlFactory() : null;
        // Creates the shared CartMapper only on first use; every later instance reuses the same
        // mapper object.
        if (SalesContext.cartMapper == null) {
            SalesContext.cartMapper = new CartMapper(salesContext);
        }
        CartMapper cartMapper = SalesContext.cartMapper;
        kotlin.jvm.internal.Intrinsics.checkNotNull(cartMapper);
        this.mapper = cartMapper;
        this.stockValidator = salesContext.getStockValidator();
    }

    /**
     * Runs synchronously on the caller's thread and calls callback.onSuccess only after every line
     * has been processed.
     */
    public final void releaseCart(ShoppingCart shoppingCart, GftUtilsCompanion callback) {
        Collection<ShoppingCartLineItem> values = shoppingCart.values();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        for (ShoppingCartLineItem item : (List<ShoppingCartLineItem>) y_2.J0((Iterable) values)) {
            ProductSKU productSku = item.getProductSku();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productSku, "getProductSku(...)");
            // When b0_2.R accepts the SKU, the line goes through KitStockUseCase with a quantity
            // of 0 for the whole cart; if there is no domain context, nothing is released for that
            // line.
            if (b0_2.R(productSku)) {
                DomainContext domainContext2 = this.domainContext;
                if (domainContext2 != null) {
                    KitStockUseCase kitStockUseCase = new KitStockUseCase(domainContext2);
                    ProductSKU productSku2 = item.getProductSku();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productSku2, "getProductSku(...)");
                    kitStockUseCase.updateStock(productSku2, 0.0d, shoppingCart);
                }
            } else {
                Double quantity;
                ProductSKU productSku3 = item.getProductSku();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productSku3, "getProductSku(...)");
                // When v7_2.n accepts the SKU, the line quantity is scaled by unitConversion /
                // baseUnitConversion; for example, 2 of a unit with conversion 12 over a base of 1
                // gives 24.
                if (v7_2.n(productSku3)) {
                    double ratio = item.getProductSku().getUnitConversion() / item.getProductSku().getBaseUnitConversion();
                    Number number = item.getQuantity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(number, "getQuantity(...)");
                    quantity = number.doubleValue() * ratio;
                } else {
                    quantity = item.getQuantity();
                }
                // The product is fetched with the flag set to true; if the repository or the
                // product is missing, the line is skipped.
                ProductRepository productRepository2 = this.productRepository;
                Product product = null;
                if (productRepository2 != null) {
                    product = ((ProductRepositoryImpl) productRepository2).getProduct(item.getProductSku().getProductId(), true);
                }
                if (product != null) {
                    ProductSKU productSku4 = item.getProductSku();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productSku4, "getProductSku(...)");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(quantity);
                    double d = quantity;
                    // Only positive quantities go on, except open items, which go on even at zero
                    // or below.
                    if (d > 0.0d || productSku4.isOpenItem()) {
                        HashMap groupedSkus = productSku4.getGroupedSkus();
                        SkuDetail selectedDetail = productSku4.getSkuDetail();
                        // Holders are keyed by the selected SkuDetail id, or by -1 when no detail
                        // is selected; if the key has no entry, no stock is released for the line.
                        Iterable<SkuBuilder.GroupedSkuHolder> holders = (ArrayList<SkuBuilder.GroupedSkuHolder>) groupedSkus.get(selectedDetail != null ? selectedDetail.getId() : -1L);
                        if (holders != null) {
                            for (SkuBuilder.GroupedSkuHolder holder : holders) {
                                SkuDetail skuDetail = null;
                                if (productRepository2 != null) {
                                    skuDetail = ((ProductRepositoryImpl) productRepository2).getSkuDetail(product.getId(), holder.getSkuId());
                                }
                                Collection serialNumberDetails;
                                List serialNumberDetails2;
                                SerialNumberDetail serialNumberDetail = null;
                                // Only a serialized SKU with a non-empty serial list sends a
                                // serial detail, which is the element that y_2.Y picks from that
                                // list; all other SKUs send null.
                                if (productSku4.isSerialized()
                                        && (serialNumberDetails = (Collection) productSku4.getSerialNumberDetails()) != null
                                        && !serialNumberDetails.isEmpty()
                                        && (serialNumberDetails2 = productSku4.getSerialNumberDetails()) != null) {
                                    serialNumberDetail = (SerialNumberDetail) y_2.Y(serialNumberDetails2);
                                }
                                if (productRepository2 != null) {
                                    // The holder's quantity is converted with the selected unit by
                                    // o5_2.c, then formatted to the unit's decimal places (or the
                                    // SKU's when there is no unit) and parsed back to a double
                                    // before the release.
                                    Double converted = o5_2.c(holder.getQuantity(), productSku4.getSelectedUnit());
                                    UnitUiModel unit = productSku4.getSelectedUnit();
                                    double parseDouble = Double.parseDouble(NumberFormatter.format(unit != null ? unit.getDecimalPlaces() : productSku4.getDecimalPlaces(), converted));
                                    String batchId = productSku4.getBatchId();
                                    String lineId = productSku4.getLineId();
                                    ((ProductRepositoryImpl) productRepository2).updateStock("release", product, skuDetail, parseDouble, batchId, lineId, serialNumberDetail);
                                }
                                // The remaining quantity d is reduced by this holder's share;
                                // BigDecimal.valueOf goes through each double's decimal string, so
                                // 1.0 minus 0.9 gives exactly 0.1 instead of 0.09999999999999998.
                                double b2 = holder.getQuantity();
                                BigDecimal valueOf = BigDecimal.valueOf(d);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
                                BigDecimal valueOf2 = BigDecimal.valueOf(b2);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(...)");
                                BigDecimal subtract = valueOf.subtract(valueOf2);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtract, "subtract(...)");
                                d = subtract.doubleValue();
                                // The released quantity is added back to the holder's available
                                // quantity with the same BigDecimal arithmetic, so the holder
                                // shows the stock as free again.
                                double a = holder.getAvailableQuantity();
                                double b3 = holder.getQuantity();
                                BigDecimal valueOf3 = BigDecimal.valueOf(a);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueOf3, "valueOf(...)");
                                BigDecimal valueOf4 = BigDecimal.valueOf(b3);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueOf4, "valueOf(...)");
                                BigDecimal add = valueOf3.add(valueOf4);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(add, "add(...)");
                                holder.setAvailableQuantity(add.doubleValue());
                                int decimalPlaces = productSku4.getDecimalPlaces();
                                StockValidationNotifier stockValidationNotifier = this.stockValidator;
                                stockValidationNotifier.getClass();
                                // Stops walking holders once the notifier reports the remaining
                                // quantity as used up at the SKU's decimal places; otherwise the
                                // next holder releases its share too.
                                if (StockValidationNotifier.isQuantityExhausted(d, decimalPlaces)) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The callback receives a fresh service built from the same SalesContext, not this
        // instance.
        callback.onSuccess(new LiveStockService(this.salesContext));
    }

    public final void releaseFromServer(ProductSKU productSKU, String str, CartHolder cartHolder, ShoppingCart shoppingCart) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productSKU, "productSKU");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "cartUuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shoppingCart, "cart");
        DomainContext domainContext2 = this.domainContext;
        // Throws when there is no domain context or no session config, so no request is built
        // without a session.
        kotlin.jvm.internal.Intrinsics.checkNotNull(domainContext2 != null ? domainContext2.getSessionConfig() : null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainContext2, "domainContext");
        // Open items have no reserved stock, so the holder is told the stock is released at once
        // and no request is sent.
        if (productSKU.isOpenItem()) {
            cartHolder.onStockReleased(this);
            return;
        }
        long aId;
        // A serialized SKU sends the AId of its first serial; a null or empty serial list throws
        // here, and a non-serialized SKU sends 0.
        if (productSKU.isSerialized()) {
            List serialNumberDetails = productSKU.getSerialNumberDetails();
            kotlin.jvm.internal.Intrinsics.checkNotNull(serialNumberDetails);
            aId = ((SerialNumberDetail) serialNumberDetails.get(0)).getAId();
        } else {
            aId = 0L;
        }
        // Query parameters for the request; the "type" parameter is set to "delete".
        HashMap newStringMap = FragmentUtils.newStringMap("type", "delete");
        LinkedHashMap lineNumbers = shoppingCart.getLineNumbers();
        String lineId = productSKU.getLineId();
        kotlin.jvm.internal.Intrinsics.checkNotNull(lineId);
        // The lineId must parse as an int and must have an entry in the cart's line numbers, or
        // this throws.
        Object obj2 = lineNumbers.get(Integer.parseInt(lineId));
        kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
        int lineNumber = ((Number) obj2).intValue();
        ArrayList list = new ArrayList<>();
        long productId = productSKU.getProductId();
        CartMapper cartMapper = this.mapper;
        cartMapper.getClass();
        DomainContext mapperContext = cartMapper.domainContext;
        String registerName;
        // If the mapper has no context or the register has no name, an empty register name is
        // sent.
        if (mapperContext == null || (registerName = mapperContext.getRegisterInfo().registerName()) == null) {
            registerName = "";
        }
        // One ReserveStock entry with a quantity of 0.0 for this cart UUID, line number and serial
        // AId.
        list.add(new ReserveStock(str, registerName, productId, 0.0d, lineNumber, aId, 0L, null, 0L, 456, null));
        // The body has the form {"reserveStocks": [entry]} and is serialized with the shared Gson
        // from StockServiceJson.
        HashMap map = G_2.s(new Pair<>("reserveStocks", list));
        String json = ((Gson) StockServiceJson.gson.getValue()).toJson(map);
        DispatcherHolder dispatcher = O.a;
        // The request runs in a coroutine on the IO dispatcher; this method returns before it
        // ends, and the block receives the JSON, this service, the query map and cartHolder.
        kotlin.reflect.jvm.internal.calls.c_2.i(F_2.a(DispatcherProvider.io), null, null,
                new LiveStockService$releaseFromServer$1(json, this, newStringMap, cartHolder, null), 3);
    }
}
