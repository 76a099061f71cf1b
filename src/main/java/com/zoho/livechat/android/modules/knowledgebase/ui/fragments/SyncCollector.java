/*
 * On each emission, updates the fragment's view state first and then refreshes with the flag set
 * to true, the only collector here that passes true.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SyncCollector implements FlowCollector {
    public final ArticlesFragment this$0;

    public SyncCollector(ArticlesFragment articlesFragment) {
        this.this$0 = articlesFragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // The emitted value is ignored; the view state is updated before the refresh call.
        ArticlesFragment articlesFragment = this.this$0;
        articlesFragment.updateViewState();
        articlesFragment.refresh(true);
        return Unit.INSTANCE;
    }
}
