package com.zoho.livechat.android.modules.knowledgebase.data.datasources.local

import com.zoho.livechat.android.modules.common.ApiClientProvider

/**
 * Supplies the articles DAO when it is first needed.
 */
internal object ArticlesDaoInitializer : () -> Any {
    /**
     * Asks ApiClientProvider on every call; nothing is cached here.
     */
    override fun invoke(): Any {
        return ApiClientProvider.database().articlesDao()
    }
}
