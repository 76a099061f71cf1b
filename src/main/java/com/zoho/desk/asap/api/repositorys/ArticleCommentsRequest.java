/*
 * Fetches an article's comments. The query is built from the params plus an optional categoryId,
 * and deliver maps the answer's "data" array to ArticleComment objects.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.ArticleComment;

import java.util.HashMap;

/** KB call: GET kbArticles/{articleId}/comments. */
public final class ArticleCommentsRequest extends KBAPIRequest {
    /**
     * Gets the comment list on the main thread; the callback passed to the base class hears the
     * failures.
     */
    public final ZDPortalCallback.ArticleCommentsCallback success;
    public final String articleId;
    public final String categoryId;

    public ArticleCommentsRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticleCommentsCallback success, String articleId, String categoryId, ZDPortalCallback.ArticleCommentsCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        return "kbArticles/" + id(articleId) + "/comments";
    }

    @Override
    public String query() {
        String query = super.query();
        // A null categoryId leaves the query as the params gave it; otherwise it joins with "?" or
        // "&" depending on whether the query is empty.
        return categoryId == null ? query : query + (query.isEmpty() ? "?" : "&") + "categoryId=" + id(categoryId);
    }

    @Override
    public void deliver(byte[] answer) {
        success.onArticleCommentsDownloaded(list(answer, ArticleComment.class));
    }
}
