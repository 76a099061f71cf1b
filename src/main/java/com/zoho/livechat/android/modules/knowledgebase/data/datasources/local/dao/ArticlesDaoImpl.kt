/*
 * Implements the knowledge-base DAO by hand over one RoomDatabase. Reads map cursor columns to
 * entities by name. Each write goes through execute, which runs it in a transaction off the
 * caller's thread. Observed lists come from flow(), which re-runs its query whenever Room reports
 * a change to the tables it names, so a write made here reaches every open list. The
 * clear-and-insert and insert methods wrap the interface's own default steps in a suspending
 * transaction. The scope id queries run synchronously. Column names used here must match the
 * entities' CREATE_TABLE strings.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.BrandEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room DAO implementation for the knowledge-base tables, written in the style Room generates: each
 * query runs its SQL with bound values, writes run in a transaction so observers are told, and the
 * transactional defaults of [ArticlesDao] run inside withTransaction.
 */
internal class ArticlesDaoImpl(private val db: RoomDatabase) : ArticlesDao {

    /**
     * The interface's clear-then-insert runs in one suspending transaction, so a failure part-way
     * also rolls back the clear, and the scope is never left emptied without its new rows.
     */
    override suspend fun clearAndInsertArticles(departmentId: String?, categoryId: String?, ignoreCategory: Boolean, articles: List<ArticleEntity>) =
        db.withTransaction { super.clearAndInsertArticles(departmentId, categoryId, ignoreCategory, articles) }

    override suspend fun insertArticles(articles: List<ArticleEntity>, preserveCategory: Boolean) =
        db.withTransaction { super.insertArticles(articles, preserveCategory) }

    override suspend fun clearAndInsertArticleCategories(departmentId: String?, parentCategoryId: String?, ignoreParent: Boolean, categories: List<ArticleCategoryEntity>) =
        db.withTransaction { super.clearAndInsertArticleCategories(departmentId, parentCategoryId, ignoreParent, categories) }

    override suspend fun incrementActionViewCount(articleId: String, action: ArticleAction) {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
            androidx.room.g_2.e(db, com.rennero.sellquick.commonclient.fragments.DaoContinuationInvoker(3, this, articleId, action)::invoke, it)
        }
    }

    /**
     * Adds one to the brand's count, treating a null count as 0 (null becomes 1). A brand with no
     * row still has none afterwards, since UPDATE inserts nothing.
     */
    override suspend fun incrementCountInBrandTable(portalId: String) =
        write("UPDATE article_brands SET row_count = COALESCE(row_count, 0) + 1 WHERE brand_id = ?", portalId)

    /**
     * Lowers the count by one but never below 0: 3 becomes 2, and 0 or null becomes 0.
     */
    override suspend fun decrementCountInBrandTable(portalId: String) =
        write("UPDATE article_brands SET row_count = CASE WHEN COALESCE(row_count, 0) > 0 THEN row_count - 1 ELSE 0 END WHERE brand_id = ?", portalId)

    /**
     * CONFLICT_REPLACE removes any row with the same id and writes this one whole, so stored
     * local-only fields are kept only if the caller copied them into the entity.
     */
    override suspend fun insertArticle(article: ArticleEntity) = execute {
        db.openHelper.writableDatabase.insert(ArticleEntity.TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(article))
        Unit
    }

    /**
     * Rewrites every column of the row with this id. With no such row, nothing changes and nothing
     * is inserted.
     */
    override suspend fun updateArticle(article: ArticleEntity) = execute {
        db.openHelper.writableDatabase.update(ArticleEntity.TABLE, SQLiteDatabase.CONFLICT_ABORT, values(article), "`id` = ?", arrayOf(article.id))
        Unit
    }

    /**
     * Each category replaces any row with the same id. The whole loop runs in one transaction, so
     * all rows commit together.
     */
    override suspend fun insertArticleCategoriesInternal(categories: List<ArticleCategoryEntity>) = execute {
        for (category in categories) {
            val values = ContentValues().apply {
                put("id", category.id)
                put("department_id", category.departmentId)
                put("parent_category_id", category.parentCategoryId)
                put("name", category.name)
            }
            db.openHelper.writableDatabase.insert(ArticleCategoryEntity.TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    /**
     * Brands with the most stored articles come first. A null row_count sorts after every number
     * in descending order.
     */
    override fun observeArticlesBrands(): Flow<List<BrandEntity>?> =
        flow(BrandEntity.TABLE, SimpleSQLiteQuery("SELECT * FROM article_brands ORDER BY row_count DESC")) { cursor ->
            rows(cursor) { BrandEntity(it.getString(it.getColumnIndexOrThrow("brand_id")), intOrNull(it, "row_count")) }
        }

    /**
     * Runs the query the caller built, and re-runs it only on changes to the articles table,
     * whatever other tables the query reads.
     */
    override fun observeArticleListPaged(query: SupportSQLiteQuery): Flow<List<ArticleEntity>> =
        flow(ArticleEntity.TABLE, query) { rows(it, ::readArticle) }

    override fun observeArticleCategoriesPaged(query: SupportSQLiteQuery): Flow<List<ArticleCategoryEntity>> =
        flow(ArticleCategoryEntity.TABLE, query) { rows(it, ::readCategory) }

    override fun observeArticleListSearchPaged(search_str: String, departmentId: String, pattern: String, contentPattern: String): Flow<List<ArticleEntity>> {
        // Example: the pattern "%refund%" matches the title "Refund policy", or an article whose
        // category is named "Refunds". No-break and figure spaces in stored text are turned into
        // plain spaces first, so a query typed with ordinary spaces still matches. The LEFT JOIN
        // keeps uncategorised articles; their c.name is null and never matches. Articles most
        // recently opened from search come first, then the most recently viewed.
        val sql = """
        SELECT DISTINCT a.* FROM articles a
        LEFT JOIN article_categories c ON a.category_id = c.id
        WHERE a.department_id = ?
          AND (
            (1=1 AND (REPLACE(REPLACE(a.title, '${"\u00A0"}', ' '), '${"\u2007"}', ' ') LIKE ? OR REPLACE(REPLACE(c.name, '${"\u00A0"}', ' '), '${"\u2007"}', ' ') LIKE ?))
            OR (1=1 AND (REPLACE(REPLACE(a.content, '${"\u00A0"}', ' '), '${"\u2007"}', ' ') LIKE ?))
          )
        ORDER BY a.recently_viewed_time_from_search DESC, a.last_viewed_time DESC
        """
        // Both tables are watched, since renaming a category can change which articles match.
        return flow(ArticleEntity.TABLE, SimpleSQLiteQuery(sql, arrayOf(departmentId, pattern, pattern, contentPattern)), ArticleCategoryEntity.TABLE) {
            rows(it, ::readArticle)
        }
    }

    override fun observeArticleCategoriesSearchPaged(search_str: String, departmentId: String, pattern: String): Flow<List<ArticleCategoryEntity>> =
        flow(
            ArticleCategoryEntity.TABLE,
            SimpleSQLiteQuery("SELECT DISTINCT c.* FROM article_categories c WHERE c.department_id = ? AND c.name LIKE ? ORDER BY c.name ASC", arrayOf(departmentId, pattern)),
        ) { rows(it, ::readCategory) }

    /**
     * Stores the stats text exactly as given (null clears it), with no merging into the stored
     * counts.
     */
    override suspend fun updateArticleStats(articleId: String, stats: String?) =
        write("UPDATE articles SET stats = ? WHERE id = ?", stats, articleId)

    /**
     * Bind order is the ignore flag as 1 or 0, then the parent three times, then the department
     * three times. With ignoreParent false, a null or empty parent selects top-level categories. A
     * null or empty department matches every department. Example: (null, true, null), as the local
     * data source's clearAll passes, returns every category id.
     */
    override fun getCategoryIdsByScopeNullable(parentCategoryId: String?, ignoreParent: Boolean, departmentId: String?): List<String> = ids(
        "SELECT id FROM article_categories WHERE (CASE WHEN (?) THEN (1) ELSE (CASE WHEN (? IS NULL OR ? = '') THEN parent_category_id IS NULL ELSE (parent_category_id = ?) END) END) AND (CASE WHEN (? IS NULL OR ? = '') THEN (1) ELSE (department_id = ?) END)",
        if (ignoreParent) 1 else 0, parentCategoryId, parentCategoryId, parentCategoryId, departmentId, departmentId, departmentId,
    )

    /**
     * Articles follow the same scope rules, by category. ("c1", false, "") returns every article
     * in c1 from any department, and ("", false, "d1") returns the uncategorised articles of d1.
     */
    override fun getArticleIdsByScopeNullable(categoryId: String?, ignoreCategory: Boolean, departmentId: String?): List<String> = ids(
        "SELECT id FROM articles WHERE (CASE WHEN (?) THEN (1) ELSE (CASE WHEN (? IS NULL OR ? = '') THEN category_id IS NULL ELSE (category_id = ?) END) END) AND (CASE WHEN (? IS NULL OR ? = '') THEN (1) ELSE (department_id = ?) END)",
        if (ignoreCategory) 1 else 0, categoryId, categoryId, categoryId, departmentId, departmentId, departmentId,
    )

    override fun observeArticle(articleId: String): Flow<ArticleEntity?> =
        flow(ArticleEntity.TABLE, SimpleSQLiteQuery("SELECT * FROM articles WHERE id = ?", arrayOf(articleId))) {
            // Emits null while no article has this id, and emits the row once it is inserted.
            if (it.moveToFirst()) readArticle(it) else null
        }

    /**
     * One ? is built per id, so every id is bound as a value rather than spliced into the SQL
     * text.
     */
    override suspend fun deleteArticlesByIds(ids: List<String>) =
        write("DELETE FROM articles WHERE id IN (${ids.joinToString(",") { "?" }})", *ids.toTypedArray())

    override suspend fun deleteArticleCategoriesByIds(ids: List<String>) =
        write("DELETE FROM article_categories WHERE id IN (${ids.joinToString(",") { "?" }})", *ids.toTypedArray())

    /**
     * CoroutinesRoom.execute with true runs the block off the caller's thread. runInTransaction
     * commits the block's work, or rolls it back and rethrows when the block throws.
     */
    private suspend fun <R> execute(block: () -> R): R =
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable { block() }) })

    private suspend fun write(sql: String, vararg args: Any?) = execute {
        db.openHelper.writableDatabase.execSQL(sql, args)
    }

    /**
     * Runs synchronously on the caller's thread, returns the first column of each row and closes
     * the cursor.
     */
    private fun ids(sql: String, vararg args: Any?): List<String> =
        db.query(SimpleSQLiteQuery(sql, args), null).use { cursor -> rows(cursor) { it.getString(0) } }

    /**
     * Each time Room reports a change to table or any of tables, the query runs again and a fresh
     * result is emitted. use closes the cursor after read returns, so read must copy out
     * everything it needs.
     */
    private fun <T> flow(table: String, query: SupportSQLiteQuery, vararg tables: String, read: (Cursor) -> T): Flow<T> =
        CoroutinesRoom.createFlow(db, false, arrayOf(table, *tables), Callable { db.query(query, null).use(read) })

    /**
     * Reads forward with moveToNext from the cursor's starting position, so it expects a fresh
     * cursor. An empty result gives an empty list.
     */
    private fun <T> rows(cursor: Cursor, read: (Cursor) -> T): List<T> {
        val list = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) list.add(read(cursor))
        return list
    }

    /**
     * isNull is checked first, so SQL NULL comes back as null rather than a type default.
     */
    private fun string(cursor: Cursor, column: String): String? =
        cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }

    private fun longOrNull(cursor: Cursor, column: String): Long? =
        cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getLong(it) }

    /**
     * Narrows with toInt, so a stored value beyond Int range wraps.
     */
    private fun intOrNull(cursor: Cursor, column: String): Int? = longOrNull(cursor, column)?.toInt()

    /**
     * id is NOT NULL in the table, so the !! holds for every stored row. enabled is stored as 1 or
     * 0 and read back as true when nonzero, or null when NULL.
     */
    private fun readArticle(cursor: Cursor) = ArticleEntity(
        string(cursor, "id")!!, string(cursor, "department_id"), string(cursor, "category_id"), string(cursor, "category_name"),
        string(cursor, "title"), string(cursor, "published_title"), string(cursor, "content"), string(cursor, "stats"),
        string(cursor, "rated_type"), longOrNull(cursor, "last_viewed_time"), longOrNull(cursor, "recently_viewed_time_from_search"),
        string(cursor, "local_meta"), longOrNull(cursor, "enabled")?.let { it != 0L }, string(cursor, "language_code"),
    )

    private fun readCategory(cursor: Cursor) = ArticleCategoryEntity(
        string(cursor, "id")!!, string(cursor, "department_id"), string(cursor, "parent_category_id"), string(cursor, "name"),
    )

    /**
     * Fills all fourteen columns, so insertArticle and updateArticle always replace the whole row.
     * A null field is stored as SQL NULL.
     */
    private fun values(article: ArticleEntity) = ContentValues().apply {
        put("id", article.id)
        put("department_id", article.departmentId)
        put("category_id", article.categoryId)
        put("category_name", article.categoryName)
        put("title", article.title)
        put("published_title", article.publishedTitle)
        put("content", article.content)
        put("stats", article.stats)
        put("rated_type", article.ratedType)
        put("last_viewed_time", article.lastViewedTime)
        put("recently_viewed_time_from_search", article.recentlyViewedTimeFromSearch)
        put("local_meta", article.localMeta)
        put("enabled", article.enabled)
        put("language_code", article.languageCode)
    }
}
