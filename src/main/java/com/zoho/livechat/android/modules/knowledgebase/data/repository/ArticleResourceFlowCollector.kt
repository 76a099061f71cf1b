/*
 * Turns each article entity from a flow into a resource, using the mapper and the shared API
 * client, then passes it to the downstream collector.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import resourcemapper.ArticleResourceMapper
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleResourceFlowCollector(val downstream: FlowCollector<Resource?>, val dispatchers: ArticleDispatchers) :
    FlowCollector<ArticleEntity?> {
    override suspend fun emit(value: ArticleEntity?) {
        val resource =
            value?.let { ArticleResourceMapper.map(it, ApiClientProvider.client, false) }
        downstream.emit(resource)
    }
}
