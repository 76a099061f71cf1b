/*
 * Checks that AsapPortalDetailsBinder, on a start with no saved state, calls the ready callback,
 * forwards once to the screen named by "asapScreenKey" with the permalink passed on, and sets the
 * drawer lock mode. A restored start, signalled by a non-null saved bundle, skips the forward. A
 * return from the back stack relays a fixed set of results. Both fake handlers append to the
 * shared screen list, so each assertion checks the exact order of calls. sideMenuEnabled is a
 * field on the DeskCommonUtil singleton, so tearDown puts it back.
 */
package com.zoho.desk.asap.common;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.zoho.desk.asap.common.databinders.AsapPortalDetailsBinder;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PortalHomeBinderTest {
    /**
     * Shared call log: the UI and navigation handlers each append one string per call, in call
     * order, and the test clears it between phases.
     */
    private final List<String> screen = new ArrayList<>();

    @After
    public void tearDown() {
        // The flag lives on a singleton and outlives the test, so later tests would otherwise
        // start with the side menu off.
        DeskCommonUtil.getInstance().sideMenuEnabled = true;
    }

    /**
     * getSavedInstanceState returns the given bundle: null stands for a fresh start, any bundle
     * for a restored one. Of the UI calls, only setDrawerLockMode is logged.
     */
    private ZPlatformOnDetailUIHandler ui(Bundle saved) {
        return new ZPlatformOnDetailUIHandler() {
            public void scrollTo(int x, int y, boolean smooth, String viewKey) {
            }

            public void updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType segmentType, ZPlatformViewData viewData) {
            }

            public void showToast(String message) {
            }

            public Bundle getSavedInstanceState() {
                return saved;
            }

            public void setDrawerLockMode(int mode) {
                screen.add("drawer " + mode);
            }
        };
    }

    private final ZPlatformOnNavigationHandler nav = new ZPlatformOnNavigationHandler() {
        public void startNavigation(ZPlatformNavigationData data) {
            // Logs the navigation key, the kbPermaLink extra and the pass-on flag, for example
            // "open kbArticle wifi-setup true".
            screen.add("open " + data.getNavigationKey() + " " + data.getData().getString("kbPermaLink") + " " + data.getPassOn());
        }

        public void setResult(String key, Bundle bundle) {
            // Logs the result key with the bundle's key names, for example "ticketsWidgetRefresh
            // [refresh]".
            screen.add(key + " " + new ArrayList<>(bundle.keySet()));
        }
    };

    @Test
    public void freshStartOpensTheAskedScreenAndResultsAreRelayed() {
        Bundle args = new Bundle();
        args.putString("asapScreenKey", "kbArticle");
        args.putString("kbPermaLink", "wifi-setup");
        AsapPortalDetailsBinder binder = new AsapPortalDetailsBinder(RuntimeEnvironment.getApplication());
        binder.initialize(args, () -> screen.add("ready"), result -> { }, ui(null), nav);
        // With sideMenuEnabled at its default of true, the drawer call comes after the forward and
        // gets mode 0. With the flag false, the later phases get mode 1.
        assertEquals(List.of("ready", "open kbArticle wifi-setup true", "drawer 0"), screen);

        screen.clear();
        DeskCommonUtil.getInstance().sideMenuEnabled = false;
        new AsapPortalDetailsBinder(RuntimeEnvironment.getApplication()).initialize(args, () -> screen.add("ready"), result -> { }, ui(new Bundle()), nav);
        assertEquals(List.of("ready", "drawer 1"), screen); // restored: stays, drawer locked

        screen.clear();
        // resumeFromBackStack itself sends three results, each with only a resumeFromBackStack
        // key. The initialize that follows adds just the drawer call.
        binder.resumeFromBackStack();
        binder.initialize(args, () -> { }, result -> { }, ui(null), nav); // back from the stack: no second forward
        Bundle refresh = new Bundle();
        refresh.putBoolean("refresh", true);
        // Only this first result is relayed through setResult: the unknown key and the null bundle
        // on the next two lines add nothing to the log.
        binder.onResultData("ticketsWidgetRefresh", refresh);
        binder.onResultData("other", refresh);
        binder.onResultData("ticketsWidgetRefresh", null);
        assertEquals(List.of("resumeFromBackStackLayout [resumeFromBackStack]", "resumeFromBackStackDepartment [resumeFromBackStack]",
                "regKeySubCategories [resumeFromBackStack]", "drawer 1", "ticketsWidgetRefresh [refresh]"), screen);
    }
}
