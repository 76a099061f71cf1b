package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;

/** A step of the SDK that needs a context: {@link #run} authenticates and hands a failure to handleException. */
public abstract class ContextTask {
    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    public abstract void authenticate() throws ZDPortalException;

    public abstract void handleException(ZDPortalException exception);

    public final void run() {
        try {
            authenticate();
        } catch (ZDPortalException e) {
            handleException(e);
        }
    }
}
