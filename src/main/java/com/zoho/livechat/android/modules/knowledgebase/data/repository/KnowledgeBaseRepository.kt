/*
 * Keeps the knowledge base's articles and categories on the device and refreshes them from the
 * server. The sync methods fetch JSON through the remote source, turn each article object into an
 * ArticleEntity with toEntity, and write the entities through the local source. The observe and
 * search methods read only from the local source and map its flows to Resource rows. The local
 * source, remote source and preferences are built on first use and shared by every call on one
 * instance, and getInstance keeps a single instance per Application object.
 */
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
import kotlinx.coroutines.flow.map
import resourcemapper.ArticleResourceMapper
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import preferences.CommonPreferences
import retrofit2.HttpException

/** The knowledge base: articles kept on the device and synced from the live-chat server. */
class KnowledgeBaseRepository(private val application: Application) {
    /**
     * lazy with no mode is synchronized, so two threads touching the store first still build only
     * one local source.
     */
    private val local by lazy(KnowledgeBaseLocalDataSourceLambda(application))
    private val remote by lazy(KnowledgeBaseRemoteDataSourceLambda)
    private val commonPreferencesLocalDataSource by lazy(CommonPreferencesLocalDataSourceLambda(application))

    fun getLocalDataSource(): KnowledgeBaseLocalDataSource = local

    fun localStore(): KnowledgeBaseLocalDataSource = local

    /**
     * The cast throws ClassCastException if the lazily built preferences source isn't a
     * CommonPreferences.
     */
    fun commonPreferences(): CommonPreferences = commonPreferencesLocalDataSource as CommonPreferences

    /** The stored article as the screens show it; null while it isn't stored. */
    fun getArticle(articleId: String): SalesIQResult<Flow<Resource?>> = SalesIQResult.success(flow {
        // Nothing is read when getArticle returns. Each collector of the flow starts its own
        // collection of the stored article, which is forwarded through
        // ArticleResourceFlowCollector. The outer result is a success whatever the store holds.
        local.observeArticle(articleId).collect(ArticleResourceFlowCollector(this, ArticleDispatchers))
    })

    /** Fetches the article and stores it; an article the server no longer has (404) is deleted here too. */
    suspend fun syncArticle(articleId: String): SalesIQResponse<Unit?> {
        val response = remote.getArticle(articleId)
        val article = response.data
        // One branch handles both a failed call and a successful call that has no body.
        if (!response.isSuccess || article == null) {
            // Only a Retrofit HttpException with code 404 deletes the stored copy. A network
            // error, a 500 or any other throwable leaves the stored article in place.
            if ((response.error?.throwable as? HttpException)?.code() == 404) local.deleteArticle(articleId)
            // Status and error pass through as received; only the data is dropped.
            return response.copy(data = null)
        }
        // The requested id is the fallback when the JSON has no id of its own.
        local.saveArticle(toEntity(articleId, article))
        return response.copy(data = Unit)
    }

    /**
     * Syncs a department's articles (of one category, or all of them with their categories) into the store; the
     * answer holds how many the server listed.
     */
    suspend fun syncArticles(departmentId: String?, categoryId: String?): SalesIQResponse<Int?> {
        val response = remote.getArticles(departmentId, categoryId)
        val articles = response.data
        if (!response.isSuccess || articles == null) return response.copy(data = null)
        // Articles with no string id are skipped. For example, 5 listed articles where one lacks
        // an id give 4 entities.
        val entities = articles.mapNotNull { article -> JsonElementUtils.asStringOrNull(article.get("id"))?.let { toEntity(it, article) } }
        local.replaceArticles(departmentId, categoryId, entities)
        // Categories are rebuilt only for a whole-department sync, where categoryId is null or
        // empty. A single-category sync leaves them untouched here.
        if (categoryId.isNullOrEmpty()) {
            // Categories come from each article's embedded category object. distinctBy keeps the
            // first of each id, so three articles in categories a, a and b give two entities.
            val categories = articles.mapNotNull { JsonElementUtils.asJsonObjectOrNull(it.get("category")) }.mapNotNull { category ->
                JsonElementUtils.asStringOrNull(category.get("id"))?.let { id ->
                    ArticleCategoryEntity(id, departmentId, JsonElementUtils.asStringOrNull(category.get("parent_id")), JsonElementUtils.asStringOrNull(category.get("name")))
                }
            }.distinctBy { it.id }
            local.replaceCategories(departmentId, categories)
        }
        // The count is of the entities kept after the id filter, not of the raw list.
        return response.copy(data = entities.size)
    }

    /** The lists' rows (no content) of [observeArticles], [searchArticles] and [observeRecentlyViewed] of the store. */
    fun observeArticles(departmentId: String?, categoryId: String?): Flow<List<Resource>> =
        local.observeArticles(departmentId, categoryId).map(::toResources)

    fun searchArticles(departmentId: String?, query: String): Flow<List<Resource>> = local.searchArticles(departmentId, query).map(::toResources)

    fun observeRecentlyViewed(categoryId: String?): Flow<List<Resource>> = local.observeRecentlyViewed(categoryId).map(::toResources)

    fun observeCategories(departmentId: String?, parentId: String?): Flow<List<ArticleCategoryEntity>> = local.observeCategories(departmentId, parentId)

    /**
     * Gives one Resource per entity, in the same order; an empty list gives an empty list.
     */
    private fun toResources(entities: List<ArticleEntity>): List<Resource> = entities.map { ArticleResourceMapper.map(it, null, true) }

    /** Sends the visitor's action on the article; once the server has it, it is counted locally too. */
    internal suspend fun updateAction(articleId: String, languageCode: String?, action: ArticleAction): SalesIQResponse<Unit?> {
        val response = remote.updateAction(articleId, commonPreferences().getScreenName(), languageCode, action)
        // The action is counted locally only after the server accepts it, so a failed call leaves
        // local counts as they were.
        if (response.isSuccess) local.addAction(articleId, action)
        return response.copy(data = null)
    }

    /**
     * id falls back to articleId. enabled is null when the key is absent, because let runs only on
     * a present element. stats keeps the whole stats object as JSON text.
     */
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

    /**
     * Instances are matched by identity. Calling getInstance(a) twice gives R1 both times;
     * getInstance(b) then builds R2 and replaces it; a later getInstance(a) builds R3, not R1.
     */
    companion object {
        /**
         * Volatile together with the synchronized getInstance: creation and replacement happen one
         * thread at a time on the companion's lock.
         */
        @Volatile
        private var instance: KnowledgeBaseRepository? = null

        /** One per application (a new one when the module is started with another application). */
        @JvmStatic
        @Synchronized
        fun getInstance(application: Application): KnowledgeBaseRepository =
            instance?.takeIf { it.application === application } ?: KnowledgeBaseRepository(application).also { instance = it }
    }
}
