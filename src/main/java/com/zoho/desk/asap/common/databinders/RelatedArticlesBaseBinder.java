package com.zoho.desk.asap.common.databinders;

import android.content.Context;

import android.os.Bundle;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.List;

/** A list of the KB articles related to something (a community topic, a ticket's subject). */
public class RelatedArticlesBaseBinder {
    /** Hears of the articles shown, or of why none could be fetched. */
    public interface ArticleListener {
        void onArticlesLoaded(List<KBArticle> articles);

        void onArticlesFailed(ZDPortalException exception);
    }

    /** The text the related articles are matched to. */
    public interface ArticlePatternProvider {
        String getArticlePattern();
    }

    private final Context context;
    private final ArticleListener articleListener;
    private final ArticlePatternProvider patternProvider;
    private boolean hideSideMenu;
    private String lastArticlePattern;
    private final ArrayList<KBArticle> oldListData = new ArrayList<>();
    private final ArrayList<KBArticle> currentListData = new ArrayList<>();
    private String searchString;
    private ZPlatformOnListUIHandler uiHandler;
    private ZPlatformOnNavigationHandler navHandler;

    public RelatedArticlesBaseBinder(Context context, ArticleListener articleListener, ArticlePatternProvider patternProvider) {
        this.context = context;
        this.articleListener = articleListener;
        this.patternProvider = patternProvider;
    }

    /** The form with defaults that subclasses call: {@code mask} marks the arguments left to their default (none). */
    public RelatedArticlesBaseBinder(Context context, ArticleListener articleListener, ArticlePatternProvider patternProvider, int mask, Object marker) {
        this(context, articleListener, patternProvider);
    }

    /** The portal UI SDK hands the binder its list screen and navigation when the screen opens. */
    public void initialize(Bundle arguments, ZPlatformOnListUIHandler uiHandler, ZPlatformOnNavigationHandler navHandler) {
        this.uiHandler = uiHandler;
        this.navHandler = navHandler;
    }

    public ZPlatformOnListUIHandler getUiHandler() {
        return uiHandler;
    }

    public ZPlatformOnNavigationHandler getNavHandler() {
        return navHandler;
    }

    /** How the list compares its old and current items; null lets the screen redraw the whole list. */
    public ZPlatformDiffUtil getDiffUtil() {
        return null;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /** The text of a field on the screen changed; a binder that searches as the user types overrides it. */
    public void onTextChange(String recordId, String fieldName, String text) {
    }

    public Context getContext() {
        return context;
    }

    public boolean getHideSideMenu() {
        return hideSideMenu;
    }

    public void setHideSideMenu(boolean hide) {
        hideSideMenu = hide;
    }

    public String getLastArticlePattern() {
        return lastArticlePattern;
    }

    public void setLastArticlePattern(String pattern) {
        lastArticlePattern = pattern;
    }

    public ArrayList<KBArticle> getOldListData() {
        return oldListData;
    }

    public ArrayList<KBArticle> getCurrentListData() {
        return currentListData;
    }

    /** Fetches the articles for the pattern; a subclass knows where they come from. */
    public void fetchRelatedArticles(String pattern, callback.ResultCallback onSuccess, callback.ResultCallback onFailure) {
        onSuccess.invoke(new ArrayList<KBArticle>());
    }

    /** Fetches the articles for the provider's pattern and makes them the list's data (the previous data is kept as old). */
    @SuppressWarnings("unchecked")
    public void loadArticles() {
        fetchRelatedArticles(patternProvider != null ? patternProvider.getArticlePattern() : null, result -> {
            oldListData.clear();
            oldListData.addAll(currentListData);
            currentListData.clear();
            currentListData.addAll((List<KBArticle>) result);
            if (articleListener != null) {
                articleListener.onArticlesLoaded(currentListData);
            }
            return null;
        }, error -> {
            if (articleListener != null) {
                articleListener.onArticlesFailed((ZDPortalException) error);
            }
            return null;
        });
    }
}
