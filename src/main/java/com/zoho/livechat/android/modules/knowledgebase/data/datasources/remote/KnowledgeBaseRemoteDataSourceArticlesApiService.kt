/*
 * Supplies an ArticlesApiService on demand, generated from the shared API client as a
 * zero-argument function.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote

import apiservices.ArticlesApiService
import com.zoho.livechat.android.modules.common.ApiClientProvider

internal object KnowledgeBaseRemoteDataSourceArticlesApiService : () -> ArticlesApiService {
    /**
     * Each call fetches the client and creates the service interface from it.
     */
    override fun invoke(): ArticlesApiService = ApiClientProvider.getClient().create(ArticlesApiService::class.java)
}
