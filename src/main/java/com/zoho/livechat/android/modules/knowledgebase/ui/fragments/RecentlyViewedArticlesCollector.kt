package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Keeps the articles list's "recently viewed" row list in step with the store. */
class RecentlyViewedArticlesCollector(private val fragment: ArticlesFragment) : FlowCollector<List<Resource>> {
    override suspend fun emit(value: List<Resource>) {
        fragment.recentlyViewedArticles = value
        fragment.showRecentlyViewed()
    }
}
