package com.rennero.sellquick.domain.cart.loadSO.model;

import java.math.BigDecimal;

/** One product of a sales order loaded into the cart: what the cart added, what the order still owes, what it reserved. */
public final class LoadSOProductDetails {
    private BigDecimal addedQuantity = BigDecimal.ZERO;
    private BigDecimal remainingBalance = BigDecimal.ZERO;
    private Double reservedQuantity;

    public BigDecimal getAddedQuantity() {
        return addedQuantity;
    }

    public void setAddedQuantity(BigDecimal addedQuantity) {
        this.addedQuantity = addedQuantity;
    }

    public BigDecimal getRemainingBalance() {
        return remainingBalance;
    }

    public void setRemainingBalance(BigDecimal remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public Double getReservedQuantity() {
        return reservedQuantity;
    }

    public void setReservedQuantity(Double reservedQuantity) {
        this.reservedQuantity = reservedQuantity;
    }
}
