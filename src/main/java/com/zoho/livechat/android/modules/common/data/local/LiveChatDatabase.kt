package com.zoho.livechat.android.modules.common.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDao
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity

/** The live-chat module's own Room database (file [NAME]); its implementation is hand-written. */
@Database(entities = [MessageEntity::class], version = 1, exportSchema = false)
abstract class LiveChatDatabase : RoomDatabase() {
    abstract fun messagesDao(): MessagesDao

    companion object {
        const val NAME = "siq_livechat.db"
    }
}
