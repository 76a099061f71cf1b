/*
 * On each emission, whatever its value, shows the loading state only when the articles fragment
 * has no current category, then refreshes it without the sync flag.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CategoriesCollector implements FlowCollector {
    public final ArticlesFragment this$0;

    public CategoriesCollector(ArticlesFragment articlesFragment) {
        this.this$0 = articlesFragment;
    }

    /**
     * The emitted value is ignored; only the arrival of an emission matters.
     */
    @Override
    public final Object emit(Object o, Continuation continuation) {
        ArticlesFragment articlesFragment = this.this$0;
        articlesFragment.setLoading(articlesFragment.getCurrentCategory() == null);
        articlesFragment.refresh(false);
        return Unit.INSTANCE;
    }
}
