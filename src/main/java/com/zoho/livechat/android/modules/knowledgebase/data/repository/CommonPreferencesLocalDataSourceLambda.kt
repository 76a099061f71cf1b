package com.zoho.livechat.android.modules.knowledgebase.data.repository

import android.app.Application
import com.zoho.apptics.core.d_2

/**
 * Lazy initializer for the repository's common preferences data source.
 */
internal class CommonPreferencesLocalDataSourceLambda(private val application: Application) : () -> Any? {
    /**
     * Delegates afresh on every call; nothing here caches the result.
     */
    override fun invoke() = d_2.I(application)
}
