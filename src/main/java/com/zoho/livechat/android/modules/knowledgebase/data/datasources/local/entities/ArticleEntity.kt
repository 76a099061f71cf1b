/*
 * Declares the articles row, which the DAO writes with all its columns and reads back column by
 * column by name. TABLE is the name that observed queries watch for changes, and CREATE_TABLE
 * builds the same columns. Adding a field therefore needs matching changes here, in CREATE_TABLE
 * and in the DAO's readArticle and values.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One knowledge-base article as stored. Server fields come from the articles API; [ratedType],
 * [lastViewedTime] and [recentlyViewedTimeFromSearch] are kept on the device only. [stats] is the
 * JSON object of action counts (viewed, liked, disliked).
 */
@Entity(tableName = "articles")
data class ArticleEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "department_id") val departmentId: String? = null,
    @ColumnInfo(name = "category_id") val categoryId: String? = null,
    @ColumnInfo(name = "category_name") val categoryName: String? = null,
    val title: String? = null,
    @ColumnInfo(name = "published_title") val publishedTitle: String? = null,
    val content: String? = null,
    val stats: String? = null,
    @ColumnInfo(name = "rated_type") val ratedType: String? = null,
    @ColumnInfo(name = "last_viewed_time") val lastViewedTime: Long? = null,
    @ColumnInfo(name = "recently_viewed_time_from_search") val recentlyViewedTimeFromSearch: Long? = null,
    @ColumnInfo(name = "local_meta") val localMeta: String? = null,
    val enabled: Boolean? = null,
    @ColumnInfo(name = "language_code") val languageCode: String? = null,
) {
    companion object {
        const val TABLE = "articles"
        /**
         * Only id is NOT NULL. enabled is an INTEGER holding 1 or 0, and both view times are
         * INTEGER, so a null Boolean or Long in the entity stays NULL in the table.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `department_id` TEXT, " +
            "`category_id` TEXT, `category_name` TEXT, `title` TEXT, `published_title` TEXT, `content` TEXT, `stats` TEXT, " +
            "`rated_type` TEXT, `last_viewed_time` INTEGER, `recently_viewed_time_from_search` INTEGER, `local_meta` TEXT, " +
            "`enabled` INTEGER, `language_code` TEXT, PRIMARY KEY(`id`))"
    }
}
