package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.ArticlesDao
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import textutils.ChatTextUtils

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

    /**
     * Counts the action in the article's stats; a like or dislike is also kept as the visitor's rating, and replaces
     * the rating given before (its count goes down by one).
     */
    internal suspend fun addAction(articleId: String, action: ArticleAction) = rowUpdates.withLock {
        articlesDao.incrementActionViewCount(articleId, action)
        if (action != ArticleAction.Viewed) {
            getArticle(articleId)?.let { article ->
                val stats = ChatTextUtils.toJsonObject(article.stats)
                article.ratedType?.let { rated -> stats?.get(rated)?.asLong?.let { stats.addProperty(rated, (it - 1).toString()) } }
                articlesDao.updateArticle(article.copy(ratedType = action.value, stats = stats?.toString() ?: article.stats))
            }
        }
    }

    /** Replaces the stored articles of a department's category (of the whole department when [categoryId] is empty). */
    suspend fun replaceArticles(departmentId: String?, categoryId: String?, articles: List<ArticleEntity>) =
        articlesDao.clearAndInsertArticles(departmentId, categoryId, categoryId.isNullOrEmpty(), articles)

    /** Replaces the stored categories of a department. */
    suspend fun replaceCategories(departmentId: String?, categories: List<ArticleCategoryEntity>) =
        articlesDao.clearAndInsertArticleCategories(departmentId, null, true, categories)

    /** A department's articles (all with a null one), of one category when given, by title. */
    fun observeArticles(departmentId: String?, categoryId: String?): Flow<List<ArticleEntity>> = articlesDao.observeArticleListPaged(
        SimpleSQLiteQuery(
            "SELECT * FROM articles WHERE (? IS NULL OR department_id = ?) AND (? IS NULL OR category_id = ?) ORDER BY title",
            arrayOf(departmentId, departmentId, categoryId, categoryId),
        )
    )

    /** A department's categories under [parentId] (the top ones with null), by name. */
    fun observeCategories(departmentId: String?, parentId: String?): Flow<List<ArticleCategoryEntity>> = articlesDao.observeArticleCategoriesPaged(
        SimpleSQLiteQuery(
            "SELECT * FROM article_categories WHERE (? IS NULL OR department_id = ?) AND " +
                "(CASE WHEN ? IS NULL THEN parent_category_id IS NULL ELSE parent_category_id = ? END) ORDER BY name",
            arrayOf(departmentId, departmentId, parentId, parentId),
        )
    )

    /** Articles whose title, category name or content holds [query] (any department's with a null one). */
    fun searchArticles(departmentId: String?, query: String): Flow<List<ArticleEntity>> = if (departmentId != null) {
        articlesDao.observeArticleListSearchPaged(query, departmentId, "%$query%", "%$query%")
    } else {
        articlesDao.observeArticleListPaged(
            SimpleSQLiteQuery(
                "SELECT * FROM articles WHERE title LIKE ? OR category_id IN (SELECT id FROM article_categories WHERE name LIKE ?) " +
                    "OR content LIKE ? ORDER BY title",
                arrayOf("%$query%", "%$query%", "%$query%"),
            )
        )
    }

    /** The last viewed articles, of a category and its child categories when given. */
    fun observeRecentlyViewed(categoryId: String?): Flow<List<ArticleEntity>> = articlesDao.observeArticleListPaged(
        SimpleSQLiteQuery(
            "SELECT a.* FROM articles a LEFT JOIN article_categories c ON a.category_id = c.id WHERE a.last_viewed_time IS NOT NULL " +
                "AND (? IS NULL OR a.category_id = ? OR c.parent_category_id = ?) ORDER BY a.last_viewed_time DESC LIMIT 5",
            arrayOf(categoryId, categoryId, categoryId),
        )
    )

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
