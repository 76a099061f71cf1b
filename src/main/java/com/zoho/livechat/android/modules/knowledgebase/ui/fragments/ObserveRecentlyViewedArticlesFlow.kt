/*
 * Hands each recently viewed emission to RecentlyViewedArticlesCollector and suspends while
 * collection runs.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

suspend fun ArticlesFragment.observeRecentlyViewedArticlesFlow() {
    viewModel.recentViewedLiveData.value.collect(RecentlyViewedArticlesCollector(this))
}
