package com.rennero.sellquick.domain.cart;

/** The credit note a return gives: an exchange when the customer takes other items for it. */
public class ReturnCreditNoteData {
    private final boolean exchange;

    public ReturnCreditNoteData(boolean exchange) {
        this.exchange = exchange;
    }

    public boolean isExchange() {
        return exchange;
    }
}
