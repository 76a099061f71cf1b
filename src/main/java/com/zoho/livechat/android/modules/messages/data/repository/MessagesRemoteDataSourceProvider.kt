/*
 * Returns the shared MessagesRemoteDataSource: under its lock, the stored instance, or a new one
 * that is then stored and returned.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource

object MessagesRemoteDataSourceProvider : () -> MessagesRemoteDataSource by {
    synchronized(MessagesRemoteDataSource.lock) {
        MessagesRemoteDataSource.instance ?: run {
            MessagesRemoteDataSource()
        }.also {
            MessagesRemoteDataSource.instance = it
        }
    }
}
