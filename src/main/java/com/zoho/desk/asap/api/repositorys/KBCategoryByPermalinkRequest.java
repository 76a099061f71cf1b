/*
 * Looks up a category through its permalink. The params form the whole query of GET
 * kbCategoryByPermalink, and success gets the answer parsed into a KBCategory.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBCategory;

import java.util.HashMap;

/** KB call: GET kbCategoryByPermalink. */
public final class KBCategoryByPermalinkRequest extends KBAPIRequest {
    public final ZDPortalCallback.KBCategoryCallback success;

    public KBCategoryByPermalinkRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.KBCategoryCallback success, ZDPortalCallback.KBCategoryCallback callback) {
        super(repository, params, callback);
        this.success = success;
    }

    @Override
    public String path() {
        return "kbCategoryByPermalink";
    }

    @Override
    public void deliver(byte[] answer) {
        // Same parsing as KBCategoriesTreeRequest, so both report through KBCategoryCallback.
        success.onKBCategoryDownloaded(parse(answer, KBCategory.class));
    }
}
