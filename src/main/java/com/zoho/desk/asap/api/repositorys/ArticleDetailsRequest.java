/*
 * Fetches one article by id, optionally scoped by categoryId, and hands success the full answer
 * parsed into a KBArticle.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;

/** KB call: GET kbArticles/{articleId}. */
public final class ArticleDetailsRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticleDetailsCallback success;
    public final String articleId;
    public final String categoryId;

    public ArticleDetailsRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticleDetailsCallback success, String articleId, String categoryId, ZDPortalCallback.ArticleDetailsCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        // id percent-encodes articleId, so characters such as '/' cannot add path segments.
        return "kbArticles/" + id(articleId);
    }

    @Override
    public String query() {
        String query = super.query();
        // Same joining as the other article requests. For example, params {locale: en} with
        // category 3 give "?locale=en&categoryId=3".
        return categoryId == null ? query : query + (query.isEmpty() ? "?" : "&") + "categoryId=" + id(categoryId);
    }

    @Override
    public void deliver(byte[] answer) {
        // The whole answer maps onto KBArticle.
        success.onArticleDetailsDownloaded(parse(answer, KBArticle.class));
    }
}
