/*
 * Supplies one shared KnowledgeBaseRemoteDataSource as a stateless function object; invoke reads
 * the data source's instance field under its lock and creates an instance only while that field is
 * still null.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote.KnowledgeBaseRemoteDataSource

/**
 * Lazy initializer for the repository's [KnowledgeBaseRemoteDataSource],
 * creating the shared instance on first use.
 */
internal object KnowledgeBaseRemoteDataSourceLambda : () -> KnowledgeBaseRemoteDataSource {
    override fun invoke(): KnowledgeBaseRemoteDataSource {
        synchronized(KnowledgeBaseRemoteDataSource.lock) {
            var dataSource = KnowledgeBaseRemoteDataSource.instance
            if (dataSource == null) {
                dataSource = KnowledgeBaseRemoteDataSource()
                KnowledgeBaseRemoteDataSource.instance = dataSource
            }
            // Returning the local variable instead of re-reading the field means the result is
            // never null.
            return dataSource
        }
    }
}
