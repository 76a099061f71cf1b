// Stand-in for the help desk portal UI SDK (not part of this build): the handler it hands a detail screen's binder.
package com.zoho.desk.platform.binder.core.handlers;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

/** What a portal detail screen (one item, e.g. an article) lets its binder do on it. */
public interface ZPlatformOnDetailUIHandler extends ZPlatformOnUIHandler {
    /** Scrolls the view with the key to (x, y). */
    void scrollTo(int x, int y, boolean smooth, String viewKey);

    /** Redraws the item's view from its data. */
    void updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType segmentType, ZPlatformViewData viewData);
}
