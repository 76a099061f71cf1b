/*
 * Records the sub-category sync state from each DataSync emission on the articles fragment and
 * decides whether sub-categories count as shown. It always ends by clearing loading and updating
 * the view state.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments;

import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticlesViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import utils.ChatTextUtils;

public final class SyncStateCollector implements FlowCollector {
    public final ArticlesFragment this$0;

    public SyncStateCollector(ArticlesFragment articlesFragment) {
        this.this$0 = articlesFragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        ArticlesViewModel.DataSync dataSync = (ArticlesViewModel.DataSync) o;
        // A null emission passes null to asBoolean instead of calling isSynced.
        boolean synced = ChatTextUtils.asBoolean(dataSync != null ? Boolean.valueOf(dataSync.isSynced()) : null);
        ArticlesFragment articlesFragment = this.this$0;
        articlesFragment.subCategoriesSynced = synced;
        // Sub-categories are marked shown when sync reported no data, as with gotData FALSE, or
        // whenever synced is true; the && is evaluated before the ||.
        if (dataSync != null && kotlin.jvm.internal.Intrinsics.areEqual(dataSync.getGotData(), Boolean.FALSE) || articlesFragment.subCategoriesSynced) {
            articlesFragment.subCategoriesShown = true;
            articlesFragment.updateViewState();
        }
        // Runs whether or not the condition held, so loading is always cleared.
        articlesFragment.setLoading(false);
        articlesFragment.updateViewState();
        return Unit.INSTANCE;
    }
}
