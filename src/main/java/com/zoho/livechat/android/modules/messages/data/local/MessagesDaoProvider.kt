/*
 * Looks up the messages DAO from the shared database in ApiClientProvider on every call, so this
 * object keeps no DAO of its own.
 */
package com.zoho.livechat.android.modules.messages.data.local

import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDao

/** Supplies the MessagesDao used by MessagesLocalDataSource. */
internal object MessagesDaoProvider : () -> MessagesDao {
    override fun invoke(): MessagesDao = ApiClientProvider.database().messagesDao()
}
