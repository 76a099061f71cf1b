/*
 * Builds the call for the articles before and after one article, optionally within a category, and
 * splits the JSON answer into its previous and next entries for the success callback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;

/** KB call: GET kbArticles/{articleId}/prevNext. */
public final class PrevNextArticlesRequest extends KBAPIRequest {
    public final ZDPortalCallback.KBPrevNextArticlesCallback success;
    public final String articleId;
    public final String categoryId;

    public PrevNextArticlesRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.KBPrevNextArticlesCallback success, String articleId, String categoryId, ZDPortalCallback.KBPrevNextArticlesCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        return "kbArticles/" + id(articleId) + "/prevNext";
    }

    @Override
    public String query() {
        String query = super.query();
        return categoryId == null ? query : query + (query.isEmpty() ? "?" : "&") + "categoryId=" + id(categoryId);
    }

    @Override
    public void deliver(byte[] answer) {
        com.google.gson.JsonObject json = json(answer);
        // Each side is parsed on its own from the object json() returned, and Gson yields null for
        // a missing or JSON-null entry, so either argument can be null.
        success.onPrevNextArticlesDownloaded(GSON.fromJson(json.get("previous"), KBArticle.class), GSON.fromJson(json.get("next"), KBArticle.class));
    }
}
