/*
 * Passes each related articles sync emission to a SyncCollector bound to this fragment.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

internal suspend fun ArticlesFragment.collectRelatedArticlesSyncCollection() {
    viewModel.relatedArticlesSync.value.collect(SyncCollector(this@collectRelatedArticlesSyncCollection))
}
