package trackerimpl;

import android.util.Log;

import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.domain.cart.ProductSKU;

import tracking.ItemTracker;

/** Logs each item added to the cart, and counts them. */
public final class DefaultItemTracker implements ItemTracker {
    public int added;

    @Override
    public void onItemAdded(ProductSKU sku, SearchDetail searchDetail) {
        added++;
        Log.d("ItemTracker", "added " + sku.getName() + " x " + sku.getQuantity());
    }
}
