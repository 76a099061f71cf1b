/*
 * Lists the articles matching a tag. The params become the query of GET kbArticles/searchByTag,
 * and success gets the "data" array as KBArticle objects.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;

/** KB call: GET kbArticles/searchByTag. */
public final class ArticlesSearchByTagRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticlesCallback success;

    public ArticlesSearchByTagRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticlesCallback success, ZDPortalCallback.ArticlesCallback callback) {
        super(repository, params, callback);
        this.success = success;
    }

    @Override
    public String path() {
        return "kbArticles/searchByTag";
    }

    @Override
    public void deliver(byte[] answer) {
        // Same mapping as ArticlesListRequest, so both feed the same ArticlesCallback.
        success.onArticlesDownloaded(list(answer, KBArticle.class));
    }
}
