package com.rennero.sellquick.commonclient.unit.domain.model;

/** A unit a product is sold in: how many base units one of it holds. */
public final class UnitUiModel {
    public final long id;
    public final String name;
    public final double conversionRate;

    public UnitUiModel(long id, String name, double conversionRate) {
        this.id = id;
        this.name = name;
        this.conversionRate = conversionRate;
    }
}
