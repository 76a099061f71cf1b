package com.zoho.salesiqembed.android.tracking;

import java.util.Collections;

/** Tells the tracking server which screen the visitor is on. */
public final class TrackingHelper {
    /** The last title, sent again by the next session. */
    public static volatile String pageTitle;

    private TrackingHelper() {
    }

    public static void updatePageTitle(String title) {
        pageTitle = title;
        UTSAdapter.send("page", Collections.singletonMap("title", title));
    }
}
