/*
 * Memory callback that puts the tracking connection on hold when the app's UI is hidden;
 * configuration and low-memory events are ignored.
 */
package com.zoho.salesiqembed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.android.tracking.UTSAdapter;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        // 20: the app's UI is no longer visible
        if (i == 20) {
            // Other trim levels, including more severe ones, do not trigger a hold, and a failing
            // hold is only logged.
            try {
                UTSAdapter.hold();
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }
    }
}
