package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.ArticlesDao
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The knowledge base as stored on the device (the articles tables of the module's database). */
class KnowledgeBaseLocalDataSource {
    private val articlesDao: ArticlesDao get() = ArticlesDaoInitializer() as ArticlesDao

    fun observeArticle(articleId: String): Flow<ArticleEntity?> = articlesDao.observeArticle(articleId)

    suspend fun getArticle(articleId: String): ArticleEntity? = observeArticle(articleId).firstOrNull()

    /** Inserts the article, or merges it into the stored one (local-only fields kept). */
    suspend fun saveArticle(article: ArticleEntity) = articlesDao.insertArticles(listOf(article), true)

    suspend fun deleteArticle(articleId: String) = articlesDao.deleteArticlesByIds(listOf(articleId))

    suspend fun updateLastViewedTime(articleId: String, time: Long) = rowUpdates.withLock {
        getArticle(articleId)?.let { articlesDao.updateArticle(it.copy(lastViewedTime = time)) }
    }

    /** Counts the action in the article's stats; a like or dislike is also kept as the visitor's rating. */
    internal suspend fun addAction(articleId: String, action: ArticleAction) = rowUpdates.withLock {
        articlesDao.incrementActionViewCount(articleId, action)
        if (action != ArticleAction.Viewed) {
            getArticle(articleId)?.let { articlesDao.updateArticle(it.copy(ratedType = action.value)) }
        }
    }

    /** Deletes every stored article and category. */
    suspend fun clearAll() {
        articlesDao.deleteArticlesByIds(articlesDao.getArticleIdsByScopeNullable(null, true, null))
        articlesDao.deleteArticleCategoriesByIds(articlesDao.getCategoryIdsByScopeNullable(null, true, null))
    }

    companion object {
        /** Whole-row rewrites and stats counts one at a time, so neither loses the other's change. */
        private val rowUpdates = Mutex()

        @JvmField
        val lock = Any()

        @JvmField
        var instance: KnowledgeBaseLocalDataSource? = null
    }
}
