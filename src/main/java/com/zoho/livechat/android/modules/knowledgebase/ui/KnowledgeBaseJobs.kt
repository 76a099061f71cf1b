package com.zoho.livechat.android.modules.knowledgebase.ui

import com.rennero.sellquick.commonclient.fragments.AdditionalInfoActionHandler
import com.rennero.sellquick.commonclient.fragments.LiveChatActionHandler
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.knowledgebase.data.repository.KnowledgeBaseRepository
import com.zoho.salesiqembed.ZohoSalesIQ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.ResourceListener

/** The work [KnowledgeBaseUtil] starts on the io scope (through its `$…$1` blocks). */
private val repository: KnowledgeBaseRepository get() = KnowledgeBaseUtil.articlesRepository.value as KnowledgeBaseRepository

/**
 * An article that is stored (or, with [syncIfMissing], that the server has) is opened through [onExists]; else
 * [onMissing] gets the error code and message. Both run on the main thread.
 */
suspend fun checkArticleExists(
    articleId: String,
    syncIfMissing: Boolean,
    onExists: LiveChatActionHandler,
    onMissing: AdditionalInfoActionHandler,
) {
    var error: SalesIQError? = null
    if (repository.localStore().getArticle(articleId) == null) {
        error = SalesIQError(-1, "Article not found")
        if (syncIfMissing) {
            val response = repository.syncArticle(articleId)
            error = if (response.isSuccess) null else SalesIQError.from(response.error, SalesIQError.Module.KnowledgeBase)
        }
    }
    withContext(Dispatchers.Main) {
        if (error == null) onExists.invoke() else onMissing.invoke(error.code, error.message)
    }
}

suspend fun clearAllArticlesAndCategories() = repository.localStore().clearAll()

/** Tells [listener] (when there is one) of the visitor's [action] on a resource, on the main thread. */
suspend fun triggerListener(
    type: ZohoSalesIQ.ResourceType,
    id: String?,
    action: `KnowledgeBaseUtil$ResourceAction`,
    listener: ResourceListener?,
) {
    if (listener == null) return
    withContext(Dispatchers.Main) {
        when (ResourceActionSwitchMap.`$SwitchMap$com$zoho$livechat$android$modules$knowledgebase$ui$KnowledgeBaseUtil$ResourceAction`[action.ordinal]) {
            1 -> listener.onOpened(type, id)
            2 -> listener.onClosed(type, id)
            3 -> listener.onLiked(type, id)
            4 -> listener.onDisliked(type, id)
            else -> listener.onError(type, id)
        }
    }
}
