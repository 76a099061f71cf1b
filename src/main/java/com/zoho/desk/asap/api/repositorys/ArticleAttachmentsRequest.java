/*
 * Fetches one article's attachments. The repository sends GET kbArticles/{articleId}/attachments
 * with the params as the query, and deliver turns the answer's "data" array into ASAPAttachment
 * objects for success.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.util.HashMap;

/** KB call: GET kbArticles/{articleId}/attachments. */
public final class ArticleAttachmentsRequest extends KBAPIRequest {
    /**
     * Hears the result, while failures go to the callback given to the base class.
     */
    public final ZDPortalCallback.AttachmentsCallback success;
    public final String articleId;
    public final String categoryId;

    public ArticleAttachmentsRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.AttachmentsCallback success, String articleId, String categoryId, ZDPortalCallback.AttachmentsCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        return "kbArticles/" + id(articleId) + "/attachments";
    }

    @Override
    public String query() {
        String query = super.query();
        // categoryId is added after any params. For example, with empty params and category 7 the
        // query is "?categoryId=7"; with {limit: 5} it is "?limit=5&categoryId=7".
        return categoryId == null ? query : query + (query.isEmpty() ? "?" : "&") + "categoryId=" + id(categoryId);
    }

    @Override
    public void deliver(byte[] answer) {
        success.onAttachmentsDownloaded(list(answer, ASAPAttachment.class));
    }
}
