package com.zoho.apptics.core.device;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;

import java.util.List;

import callback.ResultCallback;

/**
 * A search's answer handed on, by kind: 16 = the ticket form's KB search (the articles found for the text
 * go to onSuccess and the text becomes the list's pattern; a failure goes to onFailure).
 */
public final class h_2 implements ZDPortalCallback.ArticlesCallback {
    private final ResultCallback onFailure;
    private final String searchText;
    private final RelatedArticlesBaseBinder binder;
    private final ResultCallback onSuccess;
    public final int kind;

    public h_2(ResultCallback onFailure, String searchText, RelatedArticlesBaseBinder binder, ResultCallback onSuccess, int kind) {
        this.onFailure = onFailure;
        this.searchText = searchText;
        this.binder = binder;
        this.onSuccess = onSuccess;
        this.kind = kind;
    }

    @Override
    public void onArticlesDownloaded(List<KBArticle> articles) {
        binder.setLastArticlePattern(searchText);
        onSuccess.invoke(articles);
    }

    @Override
    public void onException(ZDPortalException exception) {
        onFailure.invoke(exception);
    }

    /** The caption outputs this callback also feeds (kind 4 of MultiCallback). */
    public Object d;
}
