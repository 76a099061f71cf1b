/*
 * Supplies one shared KnowledgeBaseLocalDataSource as a function value, creating it on the first
 * invoke and returning the stored instance on later calls.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import android.app.Application
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.KnowledgeBaseLocalDataSource

/**
 * Lazy initializer for the repository's [KnowledgeBaseLocalDataSource],
 * creating the shared instance on first use.
 */
internal class KnowledgeBaseLocalDataSourceLambda(private val application: Application) : () -> KnowledgeBaseLocalDataSource {
    override fun invoke(): KnowledgeBaseLocalDataSource {
        synchronized(KnowledgeBaseLocalDataSource.lock) {
            var dataSource = KnowledgeBaseLocalDataSource.instance
            // The check and the assignment hold the same lock, so two threads making the first
            // call at once cannot each build a separate instance.
            if (dataSource == null) {
                dataSource = KnowledgeBaseLocalDataSource()
                KnowledgeBaseLocalDataSource.instance = dataSource
            }
            return dataSource
        }
    }
}
