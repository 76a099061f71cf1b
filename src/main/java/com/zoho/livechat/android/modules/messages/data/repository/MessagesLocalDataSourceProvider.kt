/*
 * Each invocation returns whatever MessagesLocalDataSource.getInstance() gives, through the
 * delegated lambda.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource

object MessagesLocalDataSourceProvider : () -> MessagesLocalDataSource by {
    MessagesLocalDataSource.getInstance()
}
