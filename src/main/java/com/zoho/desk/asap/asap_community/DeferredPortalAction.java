/*
 * Stores a topic-open request to run later: perform() sends the stored activity and string to
 * ZDPortalCommunity's openTopicById or openTopicByPermaLink, which launch as host calls and so
 * never queue another config sync.
 */
package com.zoho.desk.asap.asap_community;

import android.app.Activity;

import com.zoho.desk.asap.asap_community.utils.PortalAction;

public final class DeferredPortalAction implements PortalAction {
    public final int actionType;
    public final String argument;
    public final Activity activity;

    /**
     * ZDPortalCommunity passes 0 for topic ids and 1 for permalinks.
     */
    public DeferredPortalAction(int type, Activity activity, String argument) {
        this.actionType = type;
        this.activity = activity;
        this.argument = argument;
    }

    // Type 0 opens a topic by its id, any other type opens it by permalink
    @Override
    public void perform() {
        switch (actionType) {
            case 0: {
                ZDPortalCommunity.openTopicById(activity, argument);
                break;
            }
            default: {
                ZDPortalCommunity.openTopicByPermaLink(activity, argument);
                break;
            }
        }

    }
}
