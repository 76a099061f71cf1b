/*
 * A portal call shared by the modules. getInstance wraps the shared ZohoDeskAPIImpl in a new
 * repository each time. globalSearch builds the search URL on the caller's thread, then fetches
 * and parses it in the background and reports on the main thread.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.List;
import java.util.Map;

/** The portal calls shared by the modules. */
public final class DeskBaseAPIRepository {
    private final ZohoDeskAPIImpl api;

    private DeskBaseAPIRepository(ZohoDeskAPIImpl api) {
        this.api = api;
    }

    public static DeskBaseAPIRepository getInstance(Context context) {
        return new DeskBaseAPIRepository(ZohoDeskAPIImpl.getInstance(context));
    }

    /** Searches the portal (params: searchModule, searchStr, from, limit, locale); the callback gets the articles found. */
    public void globalSearch(ZDPortalCallback.ArticlesCallback callback, Map<String, String> params) {
        // Each param is appended percent-encoded, so params must not be null. For example,
        // {searchStr: "a b", limit: "10"} gives search?searchStr=a%20b&limit=10, in the map's
        // iteration order.
        Uri.Builder path = Uri.parse("search").buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            path.appendQueryParameter(param.getKey(), param.getValue());
        }
        api.background(callback, () -> {
            // Only the "data" member is parsed; the anonymous TypeToken keeps the element type
            // KBArticle that a plain List class would lose.
            List<KBArticle> articles = new Gson().fromJson(api.call("GET", path.build().toString(), null).get("data"),
                    new TypeToken<List<KBArticle>>() { }.getType());
            api.onMain(() -> callback.onArticlesDownloaded(articles));
        });
    }
}
