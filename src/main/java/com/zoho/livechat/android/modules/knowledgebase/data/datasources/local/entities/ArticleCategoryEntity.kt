/*
 * Declares the article_categories row that the DAO writes and reads by column name; TABLE names it
 * for change tracking.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One knowledge-base category of a department; a sub-category names its parent. */
@Entity(tableName = "article_categories")
data class ArticleCategoryEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "department_id") val departmentId: String? = null,
    @ColumnInfo(name = "parent_category_id") val parentCategoryId: String? = null,
    val name: String? = null,
) {
    companion object {
        const val TABLE = "article_categories"
        /**
         * Only id is NOT NULL. A NULL parent_category_id marks a top-level category for the DAO's
         * scope queries.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `article_categories` (`id` TEXT NOT NULL, " +
            "`department_id` TEXT, `parent_category_id` TEXT, `name` TEXT, PRIMARY KEY(`id`))"
    }
}
