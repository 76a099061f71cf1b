/*
 * Routes a click on a toggle FAB to one of the FAB's two stored listeners, chosen by the kind
 * fixed at construction. Kind 0 goes to callClickListener, kind 1 goes to defaultClickListener,
 * and any other kind decides at click time from the FAB's fabType. The listener fields are read on
 * every click, so replacing them on the FAB takes effect without creating a new FabClickListener.
 */
package com.zoho.livechat.android.modules.common.ui.views;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FabClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 and 1 all take the fabType-based path.
     */
    public final int kind;
    public final MobilistenToggleFAB fab;

    public FabClickListener(MobilistenToggleFAB fab, int kind) {
        this.kind = kind;
        this.fab = fab;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fab, "this$0");
                if (this.fab.callClickListener != null) {
                    View.OnClickListener callListener = this.fab.callClickListener;
                    // The listener is copied into a local and checked again, so the null check and
                    // the call use the same reference.
                    if (callListener != null) {
                        callListener.onClick(view);
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.fab, "this$0");
                if (this.fab.defaultClickListener != null) {
                    View.OnClickListener defaultListener = this.fab.defaultClickListener;
                    if (defaultListener != null) {
                        defaultListener.onClick(view);
                    }
                }

                return;
            // Reached for any kind other than 0 or 1, for example 2.
            default:
                Intrinsics.checkNotNullParameter(this.fab, "this$0");
                // The base FAB forwards to the call listener for call FABs, otherwise to the default listener
                if (this.fab.fabType == MobilistenToggleFAB.FabType.Call) {
                    View.OnClickListener callListener = this.fab.callClickListener;
                    if (callListener != null) {
                        callListener.onClick(view);
                    }
                } else {
                    View.OnClickListener defaultListener = this.fab.defaultClickListener;
                    if (defaultListener != null) {
                        defaultListener.onClick(view);
                    }
                }
        }
    }
}
