package com.rennero.sellquick.transactions.domain.models.transactionDetails;

/** One line of a bill being returned, as the return item picker offers it. */
public final class TransactionProduct {
    public final TransactionDetail.LineItem line;
    /** The line is already in the return cart. */
    public boolean isSelected;
    private final boolean editable;
    private final boolean cancelled;

    public TransactionProduct(TransactionDetail.LineItem line, boolean isSelected, boolean editable, boolean cancelled) {
        this.line = line;
        this.isSelected = isSelected;
        this.editable = editable;
        this.cancelled = cancelled;
    }

    /** The return cart still takes changes. */
    public boolean canEdit() {
        return editable;
    }

    /** What is left to return of the line. */
    public double getMaxQuantity() {
        return line.getReturnableQuantity();
    }

    /** The line has an item that can come back (a line without an item can't). */
    public boolean isReturnable() {
        return line.getItemId() != null;
    }

    /** Part of the line was returned already, so its quantity is fixed. */
    public boolean isLocked() {
        return false;
    }

    /** The bill was cancelled. */
    public boolean isCancelled() {
        return cancelled;
    }
}
