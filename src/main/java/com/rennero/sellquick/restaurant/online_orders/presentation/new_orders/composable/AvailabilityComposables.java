package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.composable;

import androidx.compose.runtime.k_2;

import functions.NoArgFunction;
import functions.ResultCallback;

/** The availability sheet's body as its compiled caller calls it (composer and masks passed in). */
public final class AvailabilityComposables {
    private AvailabilityComposables() {
    }

    public static void AvailabilityContent(String aggregatorName, boolean allChannels, boolean confirmed, ResultCallback onAllChannels,
                                           NoArgFunction onConfirm, k_2 composer, int changed, int defaults) {
        AvailabilityPanelKt.AvailabilityPanel(aggregatorName, allChannels, confirmed, onAllChannels, onConfirm, composer.composer, 0);
    }
}
