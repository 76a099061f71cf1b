/*
 * Gives SheetBody's allChannels its first value: a new Compose mutableStateOf holding false,
 * compared with structuralEqualityPolicy.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.composable;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** The "all channels" choice starts off. */
public final class AvailabilityBottomSheet$SheetBody$allChannels$2 implements Function0<Object> {
    /**
     * One shared instance serves every call because the factory holds no state, yet each invoke
     * still builds a new state.
     */
    public static final AvailabilityBottomSheet$SheetBody$allChannels$2 h = new AvailabilityBottomSheet$SheetBody$allChannels$2();

    @Override
    public Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
