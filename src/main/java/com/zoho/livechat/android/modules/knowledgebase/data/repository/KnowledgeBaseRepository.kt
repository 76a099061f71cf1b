package com.zoho.livechat.android.modules.knowledgebase.data.repository

import android.app.Application
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.KnowledgeBaseLocalDataSource
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.KnowledgeBaseRemoteDataSource
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import json.JsonElementUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.CommonPreferences
import retrofit2.HttpException

/** The knowledge base: articles kept on the device and synced from the live-chat server. */
class KnowledgeBaseRepository(private val application: Application) {
    private val local by lazy(KnowledgeBaseLocalDataSourceLambda(application))
    private val remote by lazy(KnowledgeBaseRemoteDataSourceLambda)
    private val commonPreferencesLocalDataSource by lazy(CommonPreferencesLocalDataSourceLambda(application))

    fun getLocalDataSource(): KnowledgeBaseLocalDataSource = local

    fun localStore(): KnowledgeBaseLocalDataSource = local

    fun commonPreferences(): CommonPreferences = commonPreferencesLocalDataSource as CommonPreferences

    /** The stored article as the screens show it; null while it isn't stored. */
    fun getArticle(articleId: String): SalesIQResult<Flow<Resource?>> = SalesIQResult.success(flow {
        local.observeArticle(articleId).collect(ArticleResourceFlowCollector(this, ArticleDispatchers))
    })

    /** Fetches the article and stores it; an article the server no longer has (404) is deleted here too. */
    suspend fun syncArticle(articleId: String): SalesIQResponse<Unit?> {
        val response = remote.getArticle(articleId)
        val article = response.data
        if (!response.isSuccess || article == null) {
            if ((response.error?.throwable as? HttpException)?.code() == 404) local.deleteArticle(articleId)
            return response.copy(data = null)
        }
        local.saveArticle(toEntity(articleId, article))
        return response.copy(data = Unit)
    }

    /** Sends the visitor's action on the article; once the server has it, it is counted locally too. */
    internal suspend fun updateAction(articleId: String, languageCode: String?, action: ArticleAction): SalesIQResponse<Unit?> {
        val response = remote.updateAction(articleId, commonPreferences().getScreenName(), languageCode, action)
        if (response.isSuccess) local.addAction(articleId, action)
        return response.copy(data = null)
    }

    private fun toEntity(articleId: String, article: JsonObject): ArticleEntity {
        val category = JsonElementUtils.asJsonObjectOrNull(article.get("category"))
        return ArticleEntity(
            id = JsonElementUtils.asStringOrNull(article.get("id")) ?: articleId,
            departmentId = JsonElementUtils.asStringOrNull(article.get("department_id")),
            categoryId = JsonElementUtils.asStringOrNull(category?.get("id")),
            categoryName = JsonElementUtils.asStringOrNull(category?.get("name")),
            title = JsonElementUtils.asStringOrNull(article.get("title")),
            publishedTitle = JsonElementUtils.asStringOrNull(article.get("published_title")),
            content = JsonElementUtils.asStringOrNull(article.get("content")),
            stats = JsonElementUtils.asJsonObjectOrNull(article.get("stats"))?.toString(),
            enabled = article.get("enabled")?.let { JsonElementUtils.toBoolean(it) },
            languageCode = JsonElementUtils.asStringOrNull(JsonElementUtils.asJsonObjectOrNull(article.get("language"))?.get("code")),
        )
    }

    companion object {
        @Volatile
        private var instance: KnowledgeBaseRepository? = null

        /** One per application (a new one when the module is started with another application). */
        @JvmStatic
        @Synchronized
        fun getInstance(application: Application): KnowledgeBaseRepository =
            instance?.takeIf { it.application === application } ?: KnowledgeBaseRepository(application).also { instance = it }
    }
}
