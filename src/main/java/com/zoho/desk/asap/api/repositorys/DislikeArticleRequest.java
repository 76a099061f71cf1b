/*
 * Records a dislike of an article. It sends a POST to kbArticles/{articleId}/dislike with an empty
 * JSON body and the params as headers. The answer is parsed whole into a KBArticle for
 * onArticleVoted.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBArticle;

import java.util.HashMap;
import java.util.Map;

/** KB call: POST kbArticles/{articleId}/dislike; the map is the request headers. */
public final class DislikeArticleRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticleUpdateVoteCallback success;
    public final String articleId;
    public final String categoryId;

    public DislikeArticleRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticleUpdateVoteCallback success, String articleId, String categoryId, ZDPortalCallback.ArticleUpdateVoteCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        return "kbArticles/" + id(articleId) + "/dislike";
    }

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public String query() {
        // Empty, so the params reach the server only as headers.
        return "";
    }

    @Override
    public Map<String, String> headers() {
        return params;
    }

    @Override
    public JsonObject body() {
        // An empty object instead of the base class's null.
        return new JsonObject();
    }

    @Override
    public void deliver(byte[] answer) {
        // The answer itself is the article, not a "data" member.
        success.onArticleVoted(parse(answer, KBArticle.class));
    }
}
