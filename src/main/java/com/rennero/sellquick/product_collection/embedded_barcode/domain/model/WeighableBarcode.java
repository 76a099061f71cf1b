package com.rennero.sellquick.product_collection.embedded_barcode.domain.model;

import java.io.Serializable;

/** The amount and weight a weighable barcode holds (either may be missing). */
public class WeighableBarcode implements Serializable {
    private final Double amount;
    private final Double weight;

    public WeighableBarcode(Double amount, Double weight) {
        this.amount = amount;
        this.weight = weight;
    }

    public Double getAmount() { return amount; }
    public Double getWeight() { return weight; }
}
