/*
 * Builds the preparation-acceptance sheet from a stored string resource id, a dismiss callback and
 * an accept callback. On each draw, SheetBody reads the accepted flag and hands it to the content
 * together with the dismiss callback and a wrapper callback created around this sheet. Cancelling
 * also depends on ClientConfig: a restricted client can neither dismiss nor cancel the sheet.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import androidx.compose.runtime.C0_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.s0_2;

import com.rennero.sellquick.commonclient.ClientConfig;
import com.dalnovik.library.ComposeBottomSheet;

/**
 * Bottom sheet for accepting an order's preparation.
 *
 * The body is rendered by {@link ArticleResourceCollector#AcceptPreparationContent}; while
 * {@link #accepted} is set the sheet can't be cancelled.
 */
public final class AcceptPreparationBottomSheet extends ComposeBottomSheet {
    public final int resId;
    public final functions.NoArgFunction onDismiss;
    public final functions.ResultCallback onAccept;
    /**
     * Starts false; read by isCancelable and by SheetBody, which passes it as the content's fifth
     * argument.
     */
    public final s0_2 accepted = state.LogUtil.mutableStateOf(false, k1_2.a);

    public AcceptPreparationBottomSheet(int stringResId, functions.NoArgFunction onDismiss, functions.ResultCallback onAccept) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.resId = stringResId;
        this.onDismiss = onDismiss;
        this.onAccept = onAccept;
    }

    @Override
    public final String getTitle() {
        return getString(2132018713);
    }

    @Override
    public final boolean isCancelable() {
        // Example: unrestricted client and accepted true gives true && !true, which is false; with
        // accepted false the result is true.
        return isDismissible() && !((Boolean) this.accepted.getValue()).booleanValue();
    }

    @Override
    public final boolean isDismissible() {
        return !ClientConfig.isRestricted();
    }

    @Override
    public final void SheetBody(androidx.compose.runtime.k_2 composer, int changed) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.d0(-1028064613);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // When bits 6 of changed are clear, dirty gains 4 if composerImpl.g(this) is true and
            // 2 otherwise; this drives both the skip test below and the callback rebuild.
            dirty |= composerImpl.g(this) ? 4 : 2;
        }
        if ((dirty & 3) != 2 || !composerImpl.D()) {
            boolean acceptedValue = ((Boolean) this.accepted.getValue()).booleanValue();
            composerImpl.b0(-248325654);
            // A new SheetBody$1$1 is made and given to l0 only when dirty's bits 14 equal 4 or the
            // value read back is j_2.a; otherwise the value read back is reused.
            int invalid = (dirty & 14) == 4 ? 1 : 0;
            Object remembered = composerImpl.Q();
            Object result;
            if (invalid != 0 || remembered == androidx.compose.runtime.j_2.a) {
                result = new AcceptPreparationBottomSheet$SheetBody$1$1(this);
                composerImpl.l0(result);

            } else {
                result = remembered;
            }
            functions.ResultCallback onAcceptCallback = (functions.ResultCallback) result;
            composerImpl.q(false);
            functions.NoArgFunction onDismiss = this.onDismiss;
            ArticleResourceCollector.AcceptPreparationContent(resId, false, onDismiss, onAcceptCallback, acceptedValue, composerImpl, 48, 0);
        } else {
            composerImpl.V();
        }
        C0_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new AcceptPreparationBottomSheet$SheetBody$2(this, changed);
        }
    }

}
