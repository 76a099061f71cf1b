/*
 * Builds the KB article search call: a detailed flag is appended to the base class's query, and
 * the answer is parsed into KBArticle objects for the success callback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;

/** KB call: GET kbArticles/search. */
public final class SearchArticlesRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticlesCallback success;
    public final boolean detailed;

    public SearchArticlesRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticlesCallback success, boolean detailed, ZDPortalCallback.ArticlesCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.detailed = detailed;
    }

    @Override
    public String path() {
        return "kbArticles/search";
    }

    @Override
    public String query() {
        String query = super.query();
        // detailed is sent in both states: an empty base query with detailed true gives
        // "?detailed=true", and "?q=x" gives "?q=x&detailed=true".
        return query + (query.isEmpty() ? "?" : "&") + "detailed=" + detailed;
    }

    @Override
    public void deliver(byte[] answer) {
        success.onArticlesDownloaded(list(answer, KBArticle.class));
    }
}
