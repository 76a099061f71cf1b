/*
 * Sends feedback on an article. The request is a POST to kbArticles/{articleId}/feedback with the
 * attributes as a JSON body and the params as headers. The answer is not read; success only gets
 * onFeedbackSent.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;
import java.util.Map;

/** KB call: POST kbArticles/{articleId}/feedback; the map is the request headers. */
public final class ArticleFeedbackRequest extends KBAPIRequest {
    public final ZDPortalCallback.ArticleFeedbackCallback success;
    public final String articleId;
    public final String categoryId;
    public final HashMap<String, String> attributes;

    public ArticleFeedbackRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticleFeedbackCallback success, String articleId, String categoryId, HashMap<String, String> attributes, ZDPortalCallback.ArticleFeedbackCallback callback) {
        super(repository, params, callback);
        this.success = success;
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.attributes = attributes;
    }

    @Override
    public String path() {
        return "kbArticles/" + id(articleId) + "/feedback";
    }

    @Override
    public String method() {
        return "POST";
    }

    /**
     * Empty, so the params travel only as headers and never in the URL.
     */
    @Override
    public String query() {
        return "";
    }

    @Override
    public Map<String, String> headers() {
        return params;
    }

    @Override
    public JsonObject body() {
        // Null attributes send an empty object. Gson turns a map into a JSON object, so the cast
        // holds; for example, {rating: "1"} becomes {"rating":"1"}.
        return (JsonObject) GSON.toJsonTree(attributes == null ? new HashMap<String, String>() : attributes);
    }

    @Override
    public void deliver(byte[] answer) {
        success.onFeedbackSent();
    }
}
