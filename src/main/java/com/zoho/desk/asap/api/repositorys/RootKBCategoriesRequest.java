/*
 * Asks for the top-level KB categories and hands the parsed KBCategory list to the success
 * callback; no query is added, so the base class's query stands.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBCategory;

import java.util.HashMap;

/** KB call: GET kbRootCategories. */
public final class RootKBCategoriesRequest extends KBAPIRequest {
    public final ZDPortalCallback.KBCategoriesCallback success;

    public RootKBCategoriesRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.KBCategoriesCallback success, ZDPortalCallback.KBCategoriesCallback callback) {
        super(repository, params, callback);
        this.success = success;
    }

    @Override
    public String path() {
        return "kbRootCategories";
    }

    @Override
    public void deliver(byte[] answer) {
        // Results go to success, not to the callback handed to the base class.
        success.onKBCategoriesDownloaded(list(answer, KBCategory.class));
    }
}
