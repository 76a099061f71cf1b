/*
 * Builds the related-articles call for one article, optionally narrowed to a category, and passes
 * the parsed KBArticle list to the success callback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;

/** KB call: GET kbArticles/{articleId}/related. */
public final class RelatedArticlesRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticlesCallback success;
    public final String articleId;
    public final String categoryId;

    public RelatedArticlesRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticlesCallback success, String articleId, String categoryId, ZDPortalCallback.ArticlesCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        return "kbArticles/" + id(articleId) + "/related";
    }

    @Override
    public String query() {
        String query = super.query();
        // A null categoryId leaves the base query as it is. Otherwise the parameter is joined with
        // "?" when the base query is empty and with "&" when it is not, so an empty base query
        // becomes "?categoryId=" followed by id(categoryId).
        return categoryId == null ? query : query + (query.isEmpty() ? "?" : "&") + "categoryId=" + id(categoryId);
    }

    @Override
    public void deliver(byte[] answer) {
        success.onArticlesDownloaded(list(answer, KBArticle.class));
    }
}
