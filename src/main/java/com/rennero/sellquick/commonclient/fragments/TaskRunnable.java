package com.rennero.sellquick.commonclient.fragments;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.fragments.l_2;

/** Work run on an executor, by kind: 14 = a picked chat opened on the chat screen. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public TaskRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((l_2) a).a((SalesIQChat) b);
        }
    }
}
