/*
 * Restarts AcceptPreparationBottomSheet.SheetBody with the composer it is given and the change
 * flags saved when this lambda was made; the Integer argument is ignored.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import androidx.compose.runtime.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the sheet's body with the flags it was first called with (forced). */
public final class AcceptPreparationBottomSheet$SheetBody$2 implements Function2<k_2, Integer, Unit> {
    /**
     * The sheet whose SheetBody runs again on each invoke.
     */
    private final AcceptPreparationBottomSheet sheet;
    /**
     * Change flags from the first call, reused on every restart.
     */
    private final int changed;

    public AcceptPreparationBottomSheet$SheetBody$2(AcceptPreparationBottomSheet sheet, int changed) {
        this.sheet = sheet;
        this.changed = changed;
    }

    @Override
    public Unit invoke(k_2 composer, Integer ignored) {
        // Bit 0 is set on top of the saved flags to force the call, so a saved 6 is passed as 7.
        sheet.SheetBody(composer, changed | 1);
        return Unit.INSTANCE;
    }
}
