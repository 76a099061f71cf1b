package com.rennero.sellquick.sales.mappers;

import com.rennero.sellquick.domain.DomainContext;

import salescontext.SalesContext;

/** Maps bills and server data to cart lines, in the sales flow's domain. */
public final class CartMapper {
    public final DomainContext domainContext;

    public CartMapper(SalesContext salesContext) {
        this.domainContext = salesContext.domainContext();
    }
}
