/*
 * Lists articles. The params become the query of GET kbArticles, and deliver maps the answer's
 * "data" array to KBArticle objects for success.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;

/** KB call: GET kbArticles. */
public final class ArticlesListRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticlesCallback success;

    public ArticlesListRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticlesCallback success, ZDPortalCallback.ArticlesCallback callback) {
        super(repository, params, callback);
        this.success = success;
    }

    @Override
    public String path() {
        return "kbArticles";
    }

    @Override
    public void deliver(byte[] answer) {
        // An answer without a "data" member gives a null list, because Gson returns null for a
        // null element.
        success.onArticlesDownloaded(list(answer, KBArticle.class));
    }
}
