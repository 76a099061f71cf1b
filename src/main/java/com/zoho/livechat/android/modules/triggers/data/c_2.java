/*
 * Keeps the Application given to its constructor, beside a static volatile slot of its own type
 * and a shared lock object.
 */
package com.zoho.livechat.android.modules.triggers.data;

import android.app.Application;

/** The live-chat triggers repository, one per process. */
public final class c_2 {
    public static volatile c_2 g;
    public static final Object h = new Object();

    public final Application application;

    public c_2(Application application) {
        this.application = application;
    }
}
