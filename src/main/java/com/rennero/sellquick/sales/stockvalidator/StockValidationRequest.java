package com.rennero.sellquick.sales.stockvalidator;

import com.rennero.sellquick.domain.DomainContext;

/** A stock check asked for a cart, with the domain whose status names a failure. */
public class StockValidationRequest {
    public final DomainContext domainContext;

    public StockValidationRequest(DomainContext domainContext) {
        this.domainContext = domainContext;
    }
}
