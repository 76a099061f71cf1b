package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.asap.api.response.KBArticle;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of one search of the ticket form's KB search: fetches the articles for the text and
 * makes them the binder's list (the previous list kept as old); a failed search leaves the list as it was.
 */
public final class SearchSuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    private final KbArticleSearchBinder binder;
    private final String searchText;

    public SearchSuspendLambda(KbArticleSearchBinder binder, String searchText, Continuation<? super Unit> continuation) {
        this.binder = binder;
        this.searchText = searchText;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        binder.fetchRelatedArticles(searchText, result -> {
            binder.getOldListData().clear();
            binder.getOldListData().addAll(binder.getCurrentListData());
            binder.getCurrentListData().clear();
            binder.getCurrentListData().addAll((List<KBArticle>) result);
            return null;
        }, error -> null);
        return Unit.INSTANCE;
    }
}
