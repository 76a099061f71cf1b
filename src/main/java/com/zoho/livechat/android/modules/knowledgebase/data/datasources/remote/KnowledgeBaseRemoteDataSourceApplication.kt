/*
 * Supplies the Android Application on demand, read from the init provider's stored value each
 * call.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.datasources.remote

import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider

internal object KnowledgeBaseRemoteDataSourceApplication : () -> Application {
    /**
     * Throws NullPointerException if the provider has not set application yet.
     */
    override fun invoke(): Application = MobilistenInitProvider.application!!
}
