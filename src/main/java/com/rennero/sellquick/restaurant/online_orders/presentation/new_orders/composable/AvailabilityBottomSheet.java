/*
 * Sets up a full-height aggregator sheet titled from a fixed string resource. Each draw reads a
 * k0_2 flag, allChannels, obtained through the saveable package, along with this sheet's
 * allSelected state. It then passes the aggregator name, both Booleans and two callbacks to the
 * content. Cancelling is refused while allSelected is true or while ClientConfig reports a
 * restricted client.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.composable;

import functions.ResultCallback;

import androidx.compose.runtime.C0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.s0_2;

import com.rennero.sellquick.commonclient.ClientConfig;
import com.dalnovik.library.ComposeBottomSheet;

/**
 * Bottom sheet showing the availability of a single aggregator; the body is rendered by
 * {@link AvailabilityComposables#AvailabilityContent}.
 */
public final class AvailabilityBottomSheet extends ComposeBottomSheet {
    public final String aggregatorName;
    public final ResultCallback onToggle;
    /**
     * Starts false; SheetBody passes it to the content as allSelect, and isCancelable refuses
     * cancelling while it is true.
     */
    public final s0_2 allSelected = state.LogUtil.mutableStateOf(false, k1_2.a);


    public AvailabilityBottomSheet(String aggregatorName, ResultCallback onToggle) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aggregatorName, "aggregatorName");
        this.aggregatorName = aggregatorName;
        this.onToggle = onToggle;
    }

    @Override
    public final String getTitle() {
        return getString(2132018769);
    }

    @Override
    public final boolean isFullHeight() {
        return true;
    }

    @Override
    public final boolean isCancelable() {
        // Example: unrestricted client with allSelected false gives true && true, so the sheet can
        // be cancelled.
        return isDismissible() && !((Boolean) this.allSelected.getValue()).booleanValue();
    }

    @Override
    public final boolean isDismissible() {
        return !ClientConfig.isRestricted();
    }

    @Override
    public final void SheetBody(k_2 composer, int changed) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.d0(1663617651);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // Only when bits 6 of changed are clear does dirty gain 4 (composerImpl.g(this) true)
            // or 2; the 4 case is one trigger for rebuilding onSelectAll.
            dirty |= composerImpl.g(this) ? 4 : 2;
        }
        if ((dirty & 3) != 2 || !composerImpl.D()) {
            // No keys are given, and the initial value comes from $allChannels$2.h; both callbacks
            // capture the k0_2 itself, not its current value.
            k0_2 allChannels = (k0_2) androidx.compose.runtime.saveable.a_2.d(new Object[0], null, null, AvailabilityBottomSheet$SheetBody$allChannels$2.h, (k_2) composerImpl, 3072, 6);
            boolean allChannel = ((Boolean) allChannels.getValue()).booleanValue();
            boolean allSelect = ((Boolean) this.allSelected.getValue()).booleanValue();
            composerImpl.b0(-371381662);
            boolean invalid = composerImpl.g(allChannels);
            Object remembered = composerImpl.Q();
            Object result;
            // The first callback depends only on allChannels, so this sheet's dirty bits play no
            // part in rebuilding it.
            if (invalid || remembered == j_2.a) {
                result = new AvailabilityBottomSheet$SheetBody$1$1(allChannels);
                composerImpl.l0(result);

            } else {
                result = remembered;
            }
            ResultCallback allSelectedCallback = (ResultCallback) result;
            composerImpl.q(false);
            composerImpl.b0(-371381608);
            // The non-short-circuit | makes composerImpl.g(allChannels) run even when the dirty
            // test is already true.
            boolean invalidSelectAll = (dirty & 14) == 4 | composerImpl.g(allChannels);
            Object rememberedSelectAll = composerImpl.Q();
            Object object;
            if (invalidSelectAll || rememberedSelectAll == j_2.a) {
                object = new AvailabilityBottomSheet$SheetBody$2$1(this, allChannels);
                composerImpl.l0(object);

            } else {
                object = rememberedSelectAll;
            }
            functions.NoArgFunction onSelectAll = (functions.NoArgFunction) object;
            composerImpl.q(false);
            AvailabilityComposables.AvailabilityContent(this.aggregatorName, allChannel, allSelect, allSelectedCallback, onSelectAll, (k_2) composerImpl, 0, 0);
        } else {
            composerImpl.V();
        }
        C0_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new AvailabilityBottomSheet$SheetBody$3(this, changed);
        }
    }

}
