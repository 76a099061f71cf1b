package com.rennero.sellquick.session.ui.view;

import android.view.View;

/** Long clicks on the session list, by kind: 0 = a tab's long click is taken (no tooltip, no action). */
public final class SessionLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public SessionLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return kind == 0;
    }
}
