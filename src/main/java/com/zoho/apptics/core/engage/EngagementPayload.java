/*
 * Contract for an engagement record exposing its JSON form, size and engagement type.
 */
package com.zoho.apptics.core.engage;

import org.json.JSONObject;

public interface EngagementPayload {
    JSONObject toJson();

    int size();

    AppticsEngagementType type();
}
