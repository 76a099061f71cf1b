package tracking;

import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.cart.ProductSKU;

/** Told of each item added to the cart. */
public interface ItemTracker {
    void onItemAdded(ProductSKU sku, SearchDetail searchDetail);
}
