/*
 * Looks up one article through its permalink. The params form the whole query, since the path has
 * no id in it, and deliver parses the full answer into a KBArticle.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;

/** KB call: GET kbArticleByPermalink. */
public final class ArticleDetailsByPermalinkRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticleDetailsCallback success;

    public ArticleDetailsByPermalinkRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticleDetailsCallback success, ZDPortalCallback.ArticleDetailsCallback callback) {
        super(repository, params, callback);
        this.success = success;
    }

    @Override
    public String path() {
        return "kbArticleByPermalink";
    }

    @Override
    public void deliver(byte[] answer) {
        // The answer itself is the article, not a "data" member as in the list requests.
        success.onArticleDetailsDownloaded(parse(answer, KBArticle.class));
    }
}
