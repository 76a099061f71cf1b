/*
 * Declares the article_brands row: one per brand_id, with a count the DAO raises and lowers by one
 * at a time.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** How many articles are stored for a brand (portal). */
@Entity(tableName = "article_brands")
data class BrandEntity(
    @PrimaryKey @ColumnInfo(name = "brand_id") val brandId: String,
    @ColumnInfo(name = "row_count") val rowCount: Int? = null,
) {
    companion object {
        const val TABLE = "article_brands"
        /**
         * row_count may be NULL; the DAO's count updates treat NULL as 0.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `article_brands` (`brand_id` TEXT NOT NULL, " +
            "`row_count` INTEGER, PRIMARY KEY(`brand_id`))"
    }
}
