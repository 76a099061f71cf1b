package com.rennero.sellquick.domain.cart.loadSO.model;

import com.dalnovik.library.TransitionAnimation;
import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo;

import java.util.List;

/** A line of a loaded sales order whose batch must be picked again; the price picked is kept on it. */
public class ConflictInfo extends MappingInfo {
    private final TransitionAnimation transitionAnimation;
    private List priceUpdates;

    public ConflictInfo(double quantity, ProductSKU productSku, TransitionAnimation transitionAnimation) {
        super(quantity, productSku);
        this.transitionAnimation = transitionAnimation;
    }

    public TransitionAnimation getTransitionAnimation() {
        return transitionAnimation;
    }

    public List getPriceUpdates() {
        return priceUpdates;
    }

    public void setPriceUpdates(List priceUpdates) {
        this.priceUpdates = priceUpdates;
    }
}
