/*
 * Downloads one attachment's content. Both ids are encoded into the path, the query is the params
 * plus an optional categoryId, and the raw answer bytes go to success untouched.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/** KB call: GET kbArticles/{articleId}/attachments/{attachmentId}/content. */
public final class DownloadArticleAttachmentRequest extends KBAPIRequest {
    public final ZDPortalCallback.DownloadAttachmentCallback success;
    public final String articleId;
    public final String attachmentId;
    public final String categoryId;

    public DownloadArticleAttachmentRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.DownloadAttachmentCallback success, String articleId, String attachmentId, String categoryId, ZDPortalCallback.DownloadAttachmentCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.attachmentId = attachmentId;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        // Each id is percent-encoded on its own. For example, article 12 and attachment 34 give
        // kbArticles/12/attachments/34/content.
        return "kbArticles/" + id(articleId) + "/attachments/" + id(attachmentId) + "/content";
    }

    @Override
    public String query() {
        String query = super.query();
        return categoryId == null ? query : query + (query.isEmpty() ? "?" : "&") + "categoryId=" + id(categoryId);
    }

    @Override
    public void deliver(byte[] answer) {
        // Unlike the other requests, the answer is not parsed as JSON, so binary content arrives
        // intact.
        success.onAttachmentDownloaded(answer);
    }
}
