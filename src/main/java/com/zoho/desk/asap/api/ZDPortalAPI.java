/*
 * Help-desk calls for the ticket form. Each call runs only when checkInit passes, then does a GET
 * on the portal in the background through ZohoDeskAPIImpl. The JSON answer becomes a result
 * object, and onMain hands it to the callback's success method on the main thread. When checkInit
 * is false the call returns at once and the callback hears nothing.
 */
package com.zoho.desk.asap.api;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/** The portal's ticket-form calls. */
public final class ZDPortalAPI {
    /**
     * Only static calls live here, so the private constructor keeps other classes from making
     * instances.
     */
    private ZDPortalAPI() {
    }

    /** A new image captcha for a signed-out user's ticket form. */
    public static void getImageCaptcha(ZDPortalCallback.ImageCaptchaCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl api = ZohoDeskAPIImpl.getInstance();
            api.background(callback, () -> {
                // The whole answer maps onto ASAPImageCaptcha, and the result is posted to the
                // main thread instead of being passed on from the worker.
                ASAPImageCaptcha captcha = new Gson().fromJson(api.call("GET", "captcha", null), ASAPImageCaptcha.class);
                api.onMain(() -> callback.onImageCaptchaDownloaded(captcha));
            });
        }
    }

    /** The departments a user can raise tickets in. */
    public static void getDepartments(ZDPortalCallback.DepartmensCallback callback, HashMap<String, Object> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl api = ZohoDeskAPIImpl.getInstance();
            api.background(callback, () -> {
                StringBuilder path = new StringBuilder("departments");
                // With params null the path stays "departments". Otherwise the first pair gets "?"
                // and the rest "&", with keys and values percent-encoded. For example, {limit: 10}
                // becomes departments?limit=10.
                if (params != null) {
                    String sep = "?";
                    for (java.util.Map.Entry<String, Object> e : params.entrySet()) {
                        path.append(sep).append(android.net.Uri.encode(e.getKey())).append('=')
                                .append(android.net.Uri.encode(String.valueOf(e.getValue())));
                        sep = "&";
                    }
                }
                DepartmentsList departments = new Gson().fromJson(api.call("GET", path.toString(), null), DepartmentsList.class);
                api.onMain(() -> callback.onDepartmentsDownloaded(departments));
            });
        }
    }

    /** A department's ticket layouts (params: departmentId). */
    public static void getLayouts(ZDPortalCallback.LayoutsCallback callback, HashMap<String, Object> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl api = ZohoDeskAPIImpl.getInstance();
            // Built on the caller's thread before the background work starts, so params must not
            // be null. A missing departmentId is sent as the text "null".
            String path = "layouts?departmentId=" + android.net.Uri.encode(String.valueOf(params.get("departmentId")));
            api.background(callback, () -> {
                // Only the answer's "data" array reaches the callback, as raw JSON with no mapping
                // to objects.
                com.google.gson.JsonArray layouts = api.call("GET", path, null).getAsJsonArray("data");
                api.onMain(() -> callback.onLayoutsDownloaded(layouts));
            });
        }
    }
}
