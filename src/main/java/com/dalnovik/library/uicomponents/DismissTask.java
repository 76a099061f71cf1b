/*
 * Runnable that closes a ProgressHud later: showResult posts one with mode 0 so the result view is
 * dismissed one second after it appears.
 */
package com.dalnovik.library.uicomponents;

import kotlin.jvm.internal.Intrinsics;

public final class DismissTask implements Runnable {
    public final int mode;
    public final ProgressHud owner;

    public DismissTask(ProgressHud owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ProgressHud owner = this.owner;
        switch (mode) {
            case 0:
                // Throws before dismissing if owner is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
        }
    }
}
