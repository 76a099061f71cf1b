/*
 * Hosts the portal detail screen: it reports success right after the base setup, then on a fresh
 * start forwards into the screen named by the asapScreenKey argument. A flag set in
 * resumeFromBackStack stops that forward navigation from repeating when the user comes back. The
 * same return is announced as results under three request keys. Ticket widget refresh results are
 * relayed onward through the navigation handler.
 */
package com.zoho.desk.asap.common.databinders;

import android.content.Context;
import android.os.Bundle;

import callbacks.ResultCallback;
import callbacks.SuccessCallback;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnUIHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AsapPortalDetailsBinder extends ZDPortalDetailsBinder {

    /**
     * Set once the screen returns from the back stack; while it is true, initialize opens no
     * further screen.
     */
    public boolean resumedFromBackStack;

    public AsapPortalDetailsBinder(Context context) {
        super(context, null, 2, null);
    }

    @Override
    public void initialize(Bundle arguments, SuccessCallback onSuccess, ResultCallback onFail,
                           ZPlatformOnDetailUIHandler detailUIHandler, ZPlatformOnNavigationHandler navigationHandler) {
        
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(detailUIHandler, "detailUIHandler");
        Intrinsics.checkNotNullParameter(navigationHandler, "navigationHandler");

        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler);
        // Success is reported before the forward navigation and the drawer setup below.
        onSuccess.invoke();

        // Opens the requested screen only on a fresh start, not on restore or return from the back stack.
        boolean isAvailable = true;
        ZPlatformOnUIHandler uiHandler = getUiHandler();
        // A missing UI handler counts the same as no saved state, that is, as a fresh start.
        if (uiHandler == null || uiHandler.getSavedInstanceState() == null) {
            isAvailable = false;
        }
        
        if(!isAvailable && arguments != null && !resumedFromBackStack) {
        	resumedFromBackStack = false;
	        String asapScreenKey = arguments.getString("asapScreenKey");
	        if(asapScreenKey != null) {
	        	// The whole argument bundle is passed on to the target screen, not only the key.
	        	navigationHandler.startNavigation(ZPlatformNavigationData.Companion.invoke().setNavigationKey(asapScreenKey).passOn().passData(arguments).build());
	        }
        }

        ZPlatformOnUIHandler drawerHandler = getUiHandler();
        if(drawerHandler != null) {
            // Lock mode is 0 when the side menu is enabled and 1 otherwise.
            drawerHandler.setDrawerLockMode(getDeskCommonUtil().isSideMenuEnabled() ? 0 : 1);
        }
    }

    /**
     * Only checks its arguments; neither callback is invoked, so no header data is produced.
     */
    @Override
    public void getZPlatformHeaderData(ResultCallback onHeaderSuccess, ResultCallback onFail) {
        Intrinsics.checkNotNullParameter(onHeaderSuccess, "onHeaderSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
    }

    @Override
    public void resumeFromBackStack() {
        // Set before the base call, so any initialize that follows sees it and skips the forward
        // navigation.
        resumedFromBackStack = true;
        super.resumeFromBackStack();

        // Each block tells listeners on one request key that the screen came back, with
        // resumeFromBackStack set to true. Nothing is sent when there is no navigation handler.
        if(getNavHandler() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("resumeFromBackStack", true);
            getNavHandler().setResult("resumeFromBackStackLayout", bundle);
        }

        if(getNavHandler() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("resumeFromBackStack", true);
            getNavHandler().setResult("resumeFromBackStackDepartment", bundle);
        }

        if(getNavHandler() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("resumeFromBackStack", true);
            getNavHandler().setResult("regKeySubCategories", bundle);
        }
    }

    @Override
    public void onResultData(String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        super.onResultData(requestKey, bundle);
        // Only ticketsWidgetRefresh results that carry a bundle are passed on, under the same key,
        // after the base class has handled them.
        if(Intrinsics.areEqual(requestKey, "ticketsWidgetRefresh")) {
            if(bundle != null) {
                ZPlatformOnNavigationHandler navHandler = getNavHandler();
                if (navHandler != null) {
                    navHandler.setResult(requestKey, bundle);
                }
            }
        }
    }
}
