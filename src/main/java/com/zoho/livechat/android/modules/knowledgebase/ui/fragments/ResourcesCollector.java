/*
 * Refreshes the articles fragment without the sync flag on each emission, ignoring the emitted
 * value.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResourcesCollector implements FlowCollector {
    public final ArticlesFragment this$0;

    public ResourcesCollector(ArticlesFragment articlesFragment) {
        this.this$0 = articlesFragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        this.this$0.refresh(false);
        return Unit.INSTANCE;
    }
}
