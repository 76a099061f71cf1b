/*
 * Turns a Boolean-style callback outcome into a call on the wrapped delegate. Any error reaches
 * the delegate as onSuccess(false), and a success passes its Boolean value straight through. The
 * delegate never gets onError from this forwarder, so for anyone wrapping it, "false" covers both
 * a negative answer and a failure.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;

public final class CallbackForwarder extends GftUtilsCompanion {
    public final GftUtilsCompanion delegate;
    public final int mode;

    public CallbackForwarder(GftUtilsCompanion delegate, int i) {
        this.mode = i;
        this.delegate = delegate;
    }

    @Override
    public final void onError(Throwable th) {
        // Whatever the mode, the throwable is dropped and the delegate gets Boolean.FALSE, so no
        // failure detail reaches it.
        int i = this.mode;
        GftUtilsCompanion gftUtilsCompanion = this.delegate;
        switch (i) {
            case 0:
                Boolean bool = Boolean.FALSE;
                gftUtilsCompanion.onSuccess(bool);
                return;
            default:
                Boolean bool2 = Boolean.FALSE;
                gftUtilsCompanion.onSuccess(bool2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is assumed to be a Boolean; any other type throws ClassCastException here,
        // before the delegate is called.
        Boolean bool = (Boolean) obj;
        GftUtilsCompanion gftUtilsCompanion = this.delegate;
        int i = this.mode;
        switch (i) {
            case 0:
                Boolean bool2 = bool;
                switch (i) {
                    case 0:
                        gftUtilsCompanion.onSuccess(bool2);
                        return;
                    default:
                        gftUtilsCompanion.onSuccess(bool2);
                        return;
                }
            default:
                Boolean bool3 = bool;
                switch (i) {
                    case 0:
                        gftUtilsCompanion.onSuccess(bool3);
                        return;
                    default:
                        gftUtilsCompanion.onSuccess(bool3);
                        return;
                }
        }
    }
}
