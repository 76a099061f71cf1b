package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.composable;

import androidx.compose.runtime.k0_2;

import functions.NoArgFunction;

/** Confirms: the sheet can't be cancelled now, and the caller gets the "all channels" choice. */
public final class AvailabilityBottomSheet$SheetBody$2$1 implements NoArgFunction {
    private final AvailabilityBottomSheet sheet;
    private final k0_2 allChannels;

    public AvailabilityBottomSheet$SheetBody$2$1(AvailabilityBottomSheet sheet, k0_2 allChannels) {
        this.sheet = sheet;
        this.allChannels = allChannels;
    }

    @Override
    public Object invoke() {
        sheet.allSelected.setValue(true);
        return sheet.onToggle == null ? null : sheet.onToggle.invoke(allChannels.getValue());
    }
}
