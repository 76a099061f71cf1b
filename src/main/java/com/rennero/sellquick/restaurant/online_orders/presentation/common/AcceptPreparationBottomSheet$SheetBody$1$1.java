package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import functions.ResultCallback;

/** The sheet's accept: marks the preparation accepted (the sheet can't be cancelled now), then tells the caller. */
public final class AcceptPreparationBottomSheet$SheetBody$1$1 implements ResultCallback {
    private final AcceptPreparationBottomSheet sheet;

    public AcceptPreparationBottomSheet$SheetBody$1$1(AcceptPreparationBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object value) {
        sheet.accepted.setValue(true);
        return sheet.onAccept == null ? null : sheet.onAccept.invoke(value);
    }
}
