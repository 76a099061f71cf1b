/*
 * Passes each new checkbox value to allChannels.setValue and returns null, so every toggle
 * replaces the sheet's stored all-channels choice.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.composable;

import androidx.compose.runtime.k0_2;

import functions.ResultCallback;

/** Sets the "all channels" choice. */
public final class AvailabilityBottomSheet$SheetBody$1$1 implements ResultCallback {
    private final k0_2 allChannels;

    public AvailabilityBottomSheet$SheetBody$1$1(k0_2 allChannels) {
        this.allChannels = allChannels;
    }

    @Override
    public Object invoke(Object value) {
        // The value is stored as given, with no Boolean check.
        allChannels.setValue(value);
        return null;
    }
}
