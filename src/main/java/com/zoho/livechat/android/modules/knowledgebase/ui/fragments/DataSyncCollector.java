/*
 * Records the article sync state from each DataSync emission on the articles fragment and decides
 * whether articles count as shown. It always ends by clearing loading and updating the view state.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments;

import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticlesViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import utils.ChatTextUtils;

public final class DataSyncCollector implements FlowCollector {
    public final ArticlesFragment this$0;

    public DataSyncCollector(ArticlesFragment articlesFragment) {
        this.this$0 = articlesFragment;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        ArticlesViewModel.DataSync dataSync = (ArticlesViewModel.DataSync) o;
        // A null emission passes null to asBoolean instead of calling isSynced.
        boolean synced = ChatTextUtils.asBoolean(dataSync != null ? Boolean.valueOf(dataSync.isSynced()) : null);
        ArticlesFragment articlesFragment = this.this$0;
        articlesFragment.articlesSynced = synced;
        // Since && binds tighter than ||, articles are marked shown when sync reported no data, as
        // with gotData FALSE and isSynced false, or whenever synced is true.
        if (dataSync != null && kotlin.jvm.internal.Intrinsics.areEqual(dataSync.getGotData(), Boolean.FALSE) || articlesFragment.articlesSynced) {
            articlesFragment.articlesShown = true;
            articlesFragment.updateViewState();
        }
        // Runs for every emission, including ones that fail the condition above, so loading never
        // stays on after a sync report.
        articlesFragment.setLoading(false);
        articlesFragment.updateViewState();
        return Unit.INSTANCE;
    }
}
