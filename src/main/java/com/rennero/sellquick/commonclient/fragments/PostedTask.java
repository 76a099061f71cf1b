package com.rennero.sellquick.commonclient.fragments;

import com.journeyapps.barcodescanner.b_2;
import com.journeyapps.barcodescanner.m_2;

import app.captcha.DelegatingHandler;

/** Work posted to the main thread. Kind 7: hand a read barcode to its capture manager's listener. */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public PostedTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 7) {
            m_2 manager = (m_2) ((DelegatingHandler) owner).getDelegate();
            manager.k.e((b_2) arg);
        }
    }
}
