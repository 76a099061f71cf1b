package com.rennero.sellquick.commondomain.models;

/** The SKU picker's mapped selection: the quantity picked so far, the row touched (-1: none), whether anything is picked. */
public class ItemSelectionUiData {
    private final double selectedQuantity;
    private final int position;
    private final boolean hasSelection;

    public ItemSelectionUiData(double selectedQuantity, int position, boolean hasSelection) {
        this.selectedQuantity = selectedQuantity;
        this.position = position;
        this.hasSelection = hasSelection;
    }

    public double getSelectedQuantity() { return selectedQuantity; }
    public int getPosition() { return position; }
    public boolean getHasSelection() { return hasSelection; }
}
