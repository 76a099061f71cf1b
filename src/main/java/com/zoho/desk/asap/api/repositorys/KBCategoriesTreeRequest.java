/*
 * Fetches a category's tree. categoryId is encoded into kbCategories/{categoryId}/tree, the params
 * form the query, and success gets the whole answer parsed as one KBCategory.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBCategory;

import java.util.HashMap;

/** KB call: GET kbCategories/{categoryId}/tree. */
public final class KBCategoriesTreeRequest extends KBAPIRequest {
    public final ZDPortalCallback.KBCategoryCallback success;
    public final String categoryId;

    /**
     * Unlike the article requests, this constructor takes categoryId after the callback.
     */
    public KBCategoriesTreeRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.KBCategoryCallback success, ZDPortalCallback.KBCategoryCallback callback, String categoryId) {
        super(repository, params, callback);
        this.success = success;
        this.categoryId = categoryId;
    }

    @Override
    public String path() {
        return "kbCategories/" + id(categoryId) + "/tree";
    }

    @Override
    public void deliver(byte[] answer) {
        // The tree arrives as a single KBCategory, not as a "data" list.
        success.onKBCategoryDownloaded(parse(answer, KBCategory.class));
    }
}
