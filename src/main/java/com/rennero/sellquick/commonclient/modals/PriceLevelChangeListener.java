package com.rennero.sellquick.commonclient.modals;

/** Told the price level picked in {@link PriceLevelFragment} (0: none). */
public interface PriceLevelChangeListener {
    void onPriceLevelSet(long priceLevelId, PriceLevelFragment.PriceListModificationType modificationType);
}
