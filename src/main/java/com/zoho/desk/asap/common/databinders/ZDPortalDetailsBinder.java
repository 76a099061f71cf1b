package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import callbacks.ResultCallback;
import callbacks.SuccessCallback;

/** Base of the portal's detail-screen binders: keeps the screen and navigation the portal UI SDK hands in. */
public class ZDPortalDetailsBinder {
    private final Context context;
    private ZPlatformOnDetailUIHandler uiHandler;
    private ZPlatformOnNavigationHandler navHandler;

    /** The form with defaults that subclasses call: {@code mask} marks the arguments left to their default. */
    public ZDPortalDetailsBinder(Context context, Object unused, int mask, Object marker) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void initialize(Bundle arguments, SuccessCallback onSuccess, ResultCallback onFail,
                           ZPlatformOnDetailUIHandler detailUIHandler, ZPlatformOnNavigationHandler navigationHandler) {
        this.uiHandler = detailUIHandler;
        this.navHandler = navigationHandler;
    }

    public ZPlatformOnUIHandler getUiHandler() {
        return uiHandler;
    }

    public ZPlatformOnNavigationHandler getNavHandler() {
        return navHandler;
    }

    public DeskCommonUtil getDeskCommonUtil() {
        return DeskCommonUtil.getInstance();
    }

    /** The screen's header data; a screen without a header answers nothing. */
    public void getZPlatformHeaderData(ResultCallback onHeaderSuccess, ResultCallback onFail) {
    }

    /** The screen came back to the front from the back stack. */
    public void resumeFromBackStack() {
    }

    /** A result another screen set for {@code requestKey}. */
    public void onResultData(String requestKey, Bundle bundle) {
    }
}
