package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import textutils.ChatTextUtils
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.BrandEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import json.JsonElementUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Data Access Object for Knowledge Base articles and article categories.
 * [clearAndInsertArticles] replaces only rows for the given department (and category unless it is ignored).
 */
@Dao
internal interface ArticlesDao : l_2 {

    /**
     * Atomically replaces all articles matching the optional category/department filters.
     * When [ignoreCategory] is true all categories are included; when false only rows whose
     * category_id equals [categoryId] (or is null when [categoryId] is null or empty) are replaced.
     * Inserts or merges all given articles; deletes those present in DB but absent from input.
     */
    @Transaction
    suspend fun clearAndInsertArticles(
        departmentId: String?,
        categoryId: String?,
        ignoreCategory:Boolean,
        articles: List<ArticleEntity>
    ) {
        // The ids are read before any insert, so this list holds only rows already in scope. Rows
        // that arrive in the same call can never be deleted below.
        val existingIds = getArticleIdsByScopeNullable(
            categoryId = categoryId,
            ignoreCategory = ignoreCategory,
            departmentId = departmentId
        ).toMutableList()


        // With preserveCategory false the incoming category wins, so an article moved to another
        // category on the server takes its new category here.
        insertArticles(articles, false)

        val incomingIds = articles.map { it.id }
        // Incoming ids outside this scope are still inserted or updated. An empty articles list
        // leaves every in-scope id here, so the whole scope is deleted.
        existingIds.removeAll(incomingIds)
        val idsToDelete = existingIds.toList()
        deleteArticlesByIds(idsToDelete)
    }

    /** Inserts articles, preferring fields from the API response.
     * Articles not yet stored are inserted as they are. For stored ones, local-only state is preserved per [preserveCategory]:
     * - lastViewedTime, recentlyViewedTimeFromSearch: always preserved from existing.
     * - ratedType: always preserved from existing.
     * - publishedTitle, content, localMeta: preserved from existing when incoming is null.
     * - stats: merged only when both existing and incoming stats are present, otherwise the incoming stats as they are.
     * - categoryId, categoryName: preserved from existing only when [preserveCategory] is true;
     *   overwritten by incoming when false.
     * For each action count in stats, the larger of the incoming and existing values is kept. */
    @Transaction
    suspend fun insertArticles(articles: List<ArticleEntity>, preserveCategory: Boolean) {
        for (article in articles) {
            // The first emission is the row as it is stored now, or null when no row has this id.
            val existing = observeArticle(article.id).firstOrNull()
            if (existing == null) {
                insertArticle(article)
                continue
            }
            // Always preserve local-only state from existing entity
            val preservedLastViewedTime = existing.lastViewedTime
            val preservedRecentlyViewedTimeFromSearch = existing.recentlyViewedTimeFromSearch
            val preservedRatedType = existing.ratedType
            // Fields: prefer incoming when present, otherwise preserve from existing
            val publishedTitle = article.publishedTitle ?: existing.publishedTitle
            val content = article.content ?: existing.content
            val statsString: String? =
                if (existing.stats != null && article.stats != null) {
                    val existingJsonObject = ChatTextUtils.toJsonObject(existing.stats)
                    val newStatsJsonObject: JsonObject? = ChatTextUtils.toJsonObject(article.stats)
                    newStatsJsonObject?.let { incoming ->
                        ArticleAction.entries.forEach { field ->
                            val newValue = JsonElementUtils.toInt(incoming.get(field.value))
                            // A count missing from the stored stats counts as 0. For example,
                            // incoming 5 with stored 7 keeps 7, and incoming 5 with no stored
                            // value keeps 5.
                            val existingValue = ChatTextUtils.orZero(existingJsonObject?.get(field.value)?.let { JsonElementUtils.toInt(it) })
                            if (newValue > existingValue) {
                                incoming.addProperty(field.value, JsonElementUtils.toInt(incoming.get(field.value)))
                            } else {
                                // On a tie the stored count is written, which is the same number.
                                incoming.addProperty(field.value, existingValue)
                            }
                        }
                    }
                    newStatsJsonObject.toString()
                } else {
                    article.stats
                }

            val localMeta = article.localMeta ?: existing.localMeta
            // Reconstruct entity: start from incoming (server fields) and override local-preserved fields
            var merged = article.copy(
                publishedTitle = publishedTitle,
                stats = statsString,
                content = content,
                ratedType = preservedRatedType,
                lastViewedTime = preservedLastViewedTime,
                recentlyViewedTimeFromSearch = preservedRecentlyViewedTimeFromSearch,
                localMeta = localMeta
            )
            // Callers that pass true keep the stored category even when the server response names
            // another one.
            if (preserveCategory) {
                merged = merged.copy(
                    categoryId = existing.categoryId,
                    categoryName = existing.categoryName
                )
            }
            // The row is known to exist, so this is a plain update by primary key. Merged local
            // state such as ratedType and lastViewedTime is kept.
            updateArticle(merged)
        }
    }


    /**
     * Atomically replaces all article categories matching the optional parent/department filters.
     * When [ignoreParent] is true all parents are included; when false only rows whose
     * parent_category_id equals [parentCategoryId] (or is null when [parentCategoryId] is null or empty) are replaced.
     * Inserts all given categories; deletes those present in DB but absent from input.
     */
    @Transaction
    suspend fun clearAndInsertArticleCategories(
        departmentId: String?,
        parentCategoryId: String?,
        ignoreParent: Boolean,
        categories: List<ArticleCategoryEntity>
    ) {
        // As with articles, the ids are read before inserting, so only stale in-scope categories
        // are deleted. An empty list clears the scope.
        val existingIds = getCategoryIdsByScopeNullable(
            parentCategoryId = parentCategoryId,
            ignoreParent = ignoreParent,
            departmentId = departmentId
        ).toMutableList()

        // REPLACE overwrites whole category rows; no local fields are merged.
        insertArticleCategoriesInternal(categories)

        val incomingIds = categories.map { it.id }
        existingIds.removeAll(incomingIds)
        val idsToDelete = existingIds.toList()
        deleteArticleCategoriesByIds(idsToDelete)
    }

    /** Increments row_count for the given brand in article_brands. */
    @Query("UPDATE article_brands SET row_count = COALESCE(row_count, 0) + 1 WHERE brand_id = :portalId")
    suspend fun incrementCountInBrandTable(portalId:String)

    /** Decrements row_count for the given brand in article_brands; uses CASE to avoid <0. */
    @Query("UPDATE article_brands SET row_count = CASE WHEN COALESCE(row_count, 0) > 0 THEN row_count - 1 ELSE 0 END WHERE brand_id = :portalId")
    suspend fun decrementCountInBrandTable(portalId:String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticle(article: ArticleEntity)

    @Update
    suspend fun updateArticle(article: ArticleEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticleCategoriesInternal(categories: List<ArticleCategoryEntity>)


    /**
     * SQLite sorts NULL as the smallest value, so brands with a null row_count come last.
     */
    @Query("SELECT * FROM article_brands ORDER BY row_count DESC")
    fun observeArticlesBrands(): Flow<List<BrandEntity>?>


    /**
     * Observes the articles selected by the given raw query.
     */
    @RawQuery(observedEntities = [ArticleEntity::class])
    fun observeArticleListPaged(query: SupportSQLiteQuery): Flow<List<ArticleEntity>>

    /**
     * observedEntities makes the Flow emit again whenever article_categories changes.
     */
    @RawQuery(observedEntities = [ArticleCategoryEntity::class])
    fun observeArticleCategoriesPaged(query: SupportSQLiteQuery): Flow<List<ArticleCategoryEntity>>


    /**
     * Observes search results across ArticleEntity (title, content) and
     * ArticleCategoryEntity (name) matching the given query.
     *
     * Strategy:
     * 1. Article title or category name matches [pattern], OR
     * 2. Article content matches [contentPattern].
     *
     * Results are scoped to the given departmentId and ordered
     * by recency (recently_viewed_time_from_search DESC, last_viewed_time DESC).
     */
    @Query(
        """
        SELECT DISTINCT a.* FROM articles a
        LEFT JOIN article_categories c ON a.category_id = c.id
        WHERE a.department_id = :departmentId
          AND (
            (1=1 AND (REPLACE(REPLACE(a.title, '${"\u00A0"}', ' '), '${"\u2007"}', ' ') LIKE :pattern OR REPLACE(REPLACE(c.name, '${"\u00A0"}', ' '), '${"\u2007"}', ' ') LIKE :pattern))
            OR (1=1 AND (REPLACE(REPLACE(a.content, '${"\u00A0"}', ' '), '${"\u2007"}', ' ') LIKE :contentPattern))
          )
        ORDER BY a.recently_viewed_time_from_search DESC, a.last_viewed_time DESC
    """
    )
    /**
     * Wildcards must already be in pattern and contentPattern. The LEFT JOIN keeps articles with
     * no category; for those c.name is NULL and can never match. DISTINCT drops the repeated rows
     * the join can produce. SQLite's LIKE ignores case only for ASCII letters.
     */
    fun observeArticleListSearchPaged(
        search_str: String,
        departmentId: String,
        pattern: String,
        contentPattern: String
    ): Flow<List<ArticleEntity>>


    @Query(
        """
        SELECT DISTINCT c.* FROM article_categories c
        WHERE c.department_id = :departmentId
          AND c.name LIKE :pattern
        ORDER BY c.name ASC
    """
    )
    /**
     * This search matches on category name only and lists results in name order.
     */
    fun observeArticleCategoriesSearchPaged(
        search_str: String,
        departmentId: String,
        pattern: String
    ): Flow<List<ArticleCategoryEntity>>

    /** Increments the count of the given [action] in the stats JSON of the given article id. */
    @Transaction
    suspend fun incrementActionViewCount(articleId: String, action:ArticleAction) {
        val article = observeArticle(articleId).firstOrNull()
        val statsJsonObject:JsonObject? = article?.let { ChatTextUtils.toJsonObject(it.stats) ?: JsonObject() }
        if(article != null && statsJsonObject != null) {
            // A missing or unreadable count is treated as 0
            val currentCount = runCatching { statsJsonObject.get(action.value)?.asLong ?: 0L }.getOrNull()
            // The new count is written as a string value, not as a JSON number.
            statsJsonObject.addProperty(action.value, ((currentCount ?: 0L) + 1L).toString())
        }
        val statsString = statsJsonObject.toString()
        // When no article has this id, nothing is written.
        if(article != null) {
            updateArticleStats(articleId, statsString)
        }

    }


    @Query("UPDATE articles SET stats = :stats WHERE id = :articleId")
    suspend fun updateArticleStats(articleId: String, stats: String?)

    /**
     * These are the same scope rules as for articles, applied to parent_category_id instead of
     * category_id.
     */
    @Query("SELECT id FROM article_categories WHERE (CASE WHEN (:ignoreParent) THEN (1) ELSE (CASE WHEN (:parentCategoryId IS NULL OR :parentCategoryId = '') THEN parent_category_id IS NULL ELSE (parent_category_id = :parentCategoryId) END) END) AND (CASE WHEN (:departmentId IS NULL OR :departmentId = '') THEN (1) ELSE (department_id = :departmentId) END)")
    fun getCategoryIdsByScopeNullable(parentCategoryId: String?, ignoreParent: Boolean, departmentId: String?): List<String>

    /**
     * When ignoreCategory is true, every category matches. A null or empty categoryId matches only
     * rows with a null category_id. A null or empty departmentId matches every department.
     */
    @Query("SELECT id FROM articles WHERE (CASE WHEN (:ignoreCategory) THEN (1) ELSE (CASE WHEN (:categoryId IS NULL OR :categoryId = '') THEN category_id IS NULL ELSE (category_id = :categoryId) END) END) AND (CASE WHEN (:departmentId IS NULL OR :departmentId = '') THEN (1) ELSE (department_id = :departmentId) END)")
    fun getArticleIdsByScopeNullable(categoryId: String?, ignoreCategory: Boolean, departmentId: String?): List<String>

    /**
     * This query is also read once with firstOrNull() inside the transactions above, so it serves
     * as a single lookup as well as a stream.
     */
    @Query("SELECT * FROM articles WHERE id = :articleId")
    fun observeArticle(articleId: String): Flow<ArticleEntity?>

    /** Deletes articles by their ids. Used to remove articles that no longer appear in the given list. */
    @Query("DELETE FROM articles WHERE id IN (:ids)")
    suspend fun deleteArticlesByIds(ids: List<String>)

    /** Deletes article categories by their ids. Used to remove categories that no longer appear in the given list. */
    @Query("DELETE FROM article_categories WHERE id IN (:ids)")
    suspend fun deleteArticleCategoriesByIds(ids: List<String>)
}
