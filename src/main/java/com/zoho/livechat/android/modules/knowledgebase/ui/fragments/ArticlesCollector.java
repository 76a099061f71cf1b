/*
 * Handles each emitted list of resources for an articles fragment. When the fragment has a
 * category id, it collects the resource ids and asks the view model to filter by that category,
 * then records whether the view model currently holds resources and redraws.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments;

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource;
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticlesViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

public final class ArticlesCollector implements FlowCollector {
    public final ArticlesFragment this$0;

    public ArticlesCollector(ArticlesFragment articlesFragment) {
        this.this$0 = articlesFragment;
    }

    /**
     * The emitted object is cast to a list of SalesIQResource.Data; a value of any other type
     * fails the cast.
     */
    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        ArticlesFragment articlesFragment = this.this$0;
        String categoryId = articlesFragment.categoryId;
        // A null or empty category id skips filtering; for example, with category "c1" and two
        // resources with ids "a" and "b", the call below receives "c1" and ["a", "b"].
        if (categoryId != null && categoryId.length() != 0) {
            ArticlesViewModel viewModel = articlesFragment.getViewModel();
            Iterable resources = (Iterable) list;
            ArrayList ids = new ArrayList<>(u_2.x(resources, 10));
            for (SalesIQResource.Data data : (Iterable<SalesIQResource.Data>) resources) {
                ids.add(data.getId());
            }
            viewModel.filterByCategories(articlesFragment.categoryId, ids);
        }
        // Read after filtering, so the flag reflects the view model's state rather than the list
        // just emitted.
        articlesFragment.articlesShown = ((X0_2) articlesFragment.getViewModel().resourcesFlow.getValue()).getValue() != null;
        articlesFragment.updateViews();
        return Unit.INSTANCE;
    }
}
