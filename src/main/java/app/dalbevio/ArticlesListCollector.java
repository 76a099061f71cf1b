/*
 * Add-to-cart step of the SKU picker, run as a no-argument function. invoke finds the cart
 * fragment through the app's navigation for the domain context. If the cart exists, the SKU is
 * added or updated there with the search detail. The item-selection listener is told the SKU was
 * added in either case, and Unit is returned.
 */
package app.dalbevio;

import androidx.fragment.app.FragmentManager;

import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.commonclient.fragments.CheckoutFragment;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo;
import com.rennero.sellquick.product.domain.model.Product;

import java.util.HashMap;

import functions.NoArgFunction;
import kotlin.Unit;

/** The SKU picker's add-to-cart step: the picked SKU goes to the sales screen's cart. */
public final class ArticlesListCollector implements NoArgFunction {
    public final ProductSKU sku;
    public final SearchDetail searchDetail;
    public final Product product;
    public final HashMap skuGroupMap;
    public final DomainContext domainContext;
    public final MappingInfo mappingInfo;
    public final FragmentManager fragmentManager;

    public ArticlesListCollector(ProductSKU sku, SearchDetail searchDetail, Product product, HashMap skuGroupMap,
            DomainContext domainContext, MappingInfo mappingInfo, FragmentManager fragmentManager) {
        this.sku = sku;
        this.searchDetail = searchDetail;
        this.product = product;
        this.skuGroupMap = skuGroupMap;
        this.domainContext = domainContext;
        this.mappingInfo = mappingInfo;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke() {
        // The cart may be null when the sales screen has no cart fragment. Then nothing is added,
        // but the notification below still runs.
        CheckoutFragment cart = AppContext.instance(domainContext.context()).navigation().cartFragment();
        if (cart != null) {
            cart.addOrUpdateSku(searchDetail, sku);
        }
        // The screen that opened the pickers (the restaurant item screen) learns the item is in.
        itemselection.ItemSelection.instance().notifyAdded(sku);
        // Kotlin callers of a function type expect Unit rather than null.
        return Unit.INSTANCE;
    }
}
