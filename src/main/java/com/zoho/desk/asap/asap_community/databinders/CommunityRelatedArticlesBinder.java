/*
 * Supplies related articles for one community topic to the shared related-articles base binder.
 * The constructor fixes the topic id and gets a CommunityAPIRepo instance for the base binder's
 * context. Each fetch hides the side menu and records the last article pattern before it asks the
 * repository for articles related to that topic, with results reported through the given success
 * or failure callbacks.
 */
package com.zoho.desk.asap.asap_community.databinders;

import android.content.Context;

import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo;
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;

public final class CommunityRelatedArticlesBinder extends RelatedArticlesBaseBinder {

    public final CommunityAPIRepo repo;

    @Override
    public void fetchRelatedArticles(String lastArticlePattern,
                                                 final callback.ResultCallback onSuccess,
                                                 final callback.ResultCallback onFailure) {
        setHideSideMenu(true);
        setLastArticlePattern(lastArticlePattern);
        repo.getRelatedArticlesByTopicID(context, topicId, onSuccess, onFailure);
    }

    public final String topicId;
    public final Context context;
    public CommunityRelatedArticlesBinder(Context c, String topicId, ArticleListener articleListener, ArticlePatternProvider articlePatternProvider) {
        super(c, articleListener, articlePatternProvider);
        this.context = c;
        this.topicId = topicId;
        repo = CommunityAPIRepo.Companion.getInstance(getContext());
    }
}
