/*
 * Supplies the headers every API request carries, plus a map-to-JSON helper. getHeaderParams fills
 * an OkHttp builder with a user agent, the referer from getReferer and a fixed service header. The
 * user agent and the referer are each built once and then reused from static fields.
 */
package com.zoho.desk.asap.api.util;

import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.internal.mlkit_vision_barcode.N6_2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Request;

public class APIProviderUtil {

    public static String userAgent;
    public static String refererHeader;

    public static void getHeaderParams(Request.Builder builder){

        // The user agent is cached in N6_2.a, a separate field from userAgent, so this method and
        // getUserAgentToSend each build it once on their own.
        if(TextUtils.isEmpty(N6_2.a)) {

            N6_2.a = System.getProperty("http.agent");

            // Fall back to a user agent built from the device's build info
            if(TextUtils.isEmpty(N6_2.a)) {
                N6_2.a = "(Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "Build/" + Build.DISPLAY + ")";
            }
        }

        builder.addHeader("user-agent", N6_2.a);
        builder.addHeader("referer", getReferer());
        builder.addHeader("X-ZOHO-SERVICE", "asap-android");
    }

    public static String getUserAgentToSend() {
        if(TextUtils.isEmpty(userAgent)) {

            userAgent = System.getProperty("http.agent");

            if(TextUtils.isEmpty(userAgent)) {
                userAgent = "(Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "Build/" + Build.DISPLAY + ")";
            }
        }
        return userAgent;
    }

    public static JsonObject convertToJson(HashMap<String,Object> hashMap) {
        Gson gson = new Gson();
        // Serializing to a string and parsing it back gives a JsonObject tree whose nested values
        // are Gson elements rather than the original Java objects.
        String jsonData = gson.toJson(hashMap);
        JsonObject jsonObject = gson.fromJson(jsonData, JsonObject.class);
        return jsonObject;
    }

    public static String getReferer() {
        // Built only on first use, so a later change in what ZohoDeskAPIImpl returns is not picked
        // up.
        if(TextUtils.isEmpty(refererHeader)) {
            refererHeader = ZohoDeskAPIImpl.getRefererHeader() + " v4.6.8";
        }
        return refererHeader;
    }
}
