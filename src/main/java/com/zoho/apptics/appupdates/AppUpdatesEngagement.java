/*
 * Holds one app-update popup action as an EngagementPayload of type APP_UPDATES_POPUP and
 * serialises it to a flat JSON object. size() measures the same JSON that toJson() builds, so both
 * depend on the action being non-blank.
 */
package com.zoho.apptics.appupdates;

import com.zoho.apptics.core.engage.AppticsEngagementType;

import com.zoho.apptics.core.engage.EngagementPayload;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AppUpdatesEngagement implements EngagementPayload {
    private static final String SESSION_START_TIME = "sessionstarttime";
    private static final String TRIGGERED_TIME = "triggeredtime";
    private static final String ACTION = "action";
    private static final String UPDATE_ID = "updateid";
    private static final String EDGE = "edge";
    private static final String NETWORK_STATUS = "networkstatus";
    private static final String NETWORK_BANDWIDTH = "networkbandwidth";

    public final String action;
    public final long sessionStartTime;
    public final long triggeredTime;
    public final String updateId;
    /**
     * Mutable, unlike the other fields. edge and networkStatus start as an empty string and -1 and
     * are written out with whatever values callers set before serialising.
     */
    public String edge;
    public int networkStatus;

    public AppUpdatesEngagement(long sessionStartTime, long triggeredTime, String action, String updateId) {
        this.action = action;
        this.sessionStartTime = sessionStartTime;
        this.triggeredTime = triggeredTime;
        this.updateId = updateId;
        edge = "";
        networkStatus = -1;
    }

    @Override
    public final JSONObject toJson() {
        try {
            String action = this.action;
            // A blank action, meaning empty or only whitespace, yields null instead of an object.
            // size() then reports 0.
            if (StringsKt.isBlank(action)) {
                return null;
            }
            JSONObject object = new JSONObject();
            object.put(ACTION, action);
            object.put(SESSION_START_TIME, sessionStartTime);
            object.put(TRIGGERED_TIME, triggeredTime);
            object.put(UPDATE_ID, updateId);
            object.put(EDGE, edge);
            object.put(NETWORK_STATUS, networkStatus);
            // Bandwidth is always written as 0, whatever the network state.
            object.put(NETWORK_BANDWIDTH, 0);
            return object;
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, which is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int size() {
        // Rebuilds the JSON on every call and returns the char length of its string form. For
        // example, a blank action gives 0.
        JSONObject object = toJson();
        if (object != null) {
            String json = object.toString();
            if (json != null) {
                return json.length();
            }
        }
        return 0;
    }

    @Override
    public final AppticsEngagementType type() {
        return AppticsEngagementType.APP_UPDATES_POPUP;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw at the call
        // site.
        throw (T) thrown;
    }
}
