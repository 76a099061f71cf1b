/*
 * Declares the module's Room database over messages and knowledge-base articles, categories and
 * brands. The messages DAO is left to its subclass, and the articles DAO is built here.
 */
package com.zoho.livechat.android.modules.common.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.ArticlesDao
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.ArticlesDaoImpl
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.BrandEntity
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDao
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity

/** The live-chat module's own Room database (file [NAME]); its implementation is hand-written. */
@Database(entities = [MessageEntity::class, ArticleEntity::class, ArticleCategoryEntity::class, BrandEntity::class], version = 1, exportSchema = false)
abstract class LiveChatDatabase : RoomDatabase() {
    /**
     * Supplied by LiveChatDatabase_Impl, which builds one MessagesDao per database.
     */
    abstract fun messagesDao(): MessagesDao

    /**
     * One ArticlesDaoImpl per database instance, built on the first call of articlesDao.
     */
    private val articlesDao by lazy { ArticlesDaoImpl(this) }

    internal fun articlesDao(): ArticlesDao = articlesDao

    companion object {
        /**
         * The file name that ApiClientProvider.database passes to Room.
         */
        const val NAME = "siq_livechat.db"
    }
}
