/*
 * Holds the state for one knowledge-base article screen. It streams the stored article into a
 * shared flow, syncs the article from remote and reports the outcome as a SyncState, and records
 * like, dislike and view actions and the last-viewed time. Every use case is built on one lazily
 * created repository, and the methods call that repository directly through each use case's
 * articlesRepository. syncArticle can chain into updateAction once the sync has finished and
 * onComplete has run.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.knowledgebase.data.repository.ArticleDispatchers
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.KnowledgeBaseUtil
import com.zoho.livechat.android.modules.knowledgebase.ui.`KnowledgeBaseUtil$ResourceAction` as ResourceAction
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.showToast
import com.zoho.salesiqembed.ZohoSalesIQ
import errors.DeletedError
import extensions.compareValue
import json.JsonElementUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import time.currentTimestamp
import usecases.ArticleActionUseCase
import usecases.GetArticlesUseCase
import usecases.KnowledgeBaseConfigurationUseCases
import usecases.SyncArticlesUseCase
import usecases.UpdateArticleUseCase

class ArticleViewModel : ViewModel() {

    /**
     * Built on first access; the !! throws a NullPointerException if MobilistenInitProvider has no
     * application at that point.
     */
    private val articlesRepository by lazy { ArticleDispatchers.create(MobilistenInitProvider.getApplication()!!) }
    private val syncArticles by lazy { SyncArticlesUseCase(articlesRepository) }
    private val articleActionUseCase by lazy { ArticleActionUseCase(articlesRepository) }
    val getArticles by lazy { GetArticlesUseCase(articlesRepository) }
    private val updateArticle by lazy { UpdateArticleUseCase(articlesRepository) }
    private val knowledgeBaseConfiguration by lazy { KnowledgeBaseConfigurationUseCases(articlesRepository) }

    // Read from the stored knowledge base configuration; any failure is logged and treated as false.
    val canShowAuthorProfileInArticle: Boolean by lazy {
        val repository = knowledgeBaseConfiguration.articlesRepository
        runCatching {
            repository.commonPreferences().getConfig()?.get("show_creator_image")?.let { JsonElementUtils.toBoolean(it) } ?: false
        }.onFailure {
            LiveChatUtil.log(it)
        }.toSalesIQResult().data ?: false
    }

    /**
     * Same pattern as canShowAuthorProfileInArticle but reads "allow_likes": a missing config, a
     * missing key or any thrown error gives false.
     */
    val allowLikeOrDisLikeArticle: Boolean by lazy {
        val repository = knowledgeBaseConfiguration.articlesRepository
        runCatching {
            repository.commonPreferences().getConfig()?.get("allow_likes")?.let { JsonElementUtils.toBoolean(it) } ?: false
        }.onFailure {
            LiveChatUtil.log(it)
        }.toSalesIQResult().data ?: false
    }

    /**
     * A MutableSharedFlow() has no replay and no buffer, so emit suspends until every current
     * subscriber takes the value, and a subscriber that starts late misses earlier articles.
     */
    val articlesMutableStateFlow: MutableSharedFlow<SalesIQResource.Data?> by lazy { MutableSharedFlow() }
    val articlesStateFlow: SharedFlow<SalesIQResource.Data?> by lazy { articlesMutableStateFlow }
    /**
     * Also has no replay, so a sync state emitted before the UI starts collecting is lost.
     */
    private val articleSyncStateMutableSharedFlow by lazy { MutableSharedFlow<SyncState>() }
    val articleSyncStateSharedFlow: SharedFlow<SyncState> by lazy { articleSyncStateMutableSharedFlow }

    @JvmField var selectedArticleData: SalesIQResource.Data? = null

    fun getArticle(articleId: String) {
        viewModelScope.launch {
            // The comparator returns true for "same", so an update is dropped only if both values
            // are non-null and enabled, content and the liked and disliked counts all match. Any
            // null on either side always passes through. If getArticle's data is null, nothing is
            // collected. The collection is cancelled when viewModelScope is cleared.
            getArticles.getArticle(articleId).data?.distinctUntilChanged { old, new ->
                new != null && old != null && old.enabled == new.enabled && old.content == new.content && old.stats?.liked == new.stats?.liked && old.stats?.disliked == new.stats?.disliked
            }
                ?.collect(ArticleResourceCollector(this@ArticleViewModel))
        }
    }

    /**
     * Sync article from remote and emit [SyncState.Deleted] or [SyncState.Failed] as required.
     */
    fun syncArticle(articleId: String, shouldUpdateViewActionOnCompletion: Boolean, onComplete: (() -> Unit)? = null) {
        // Launched in appScope rather than viewModelScope, so clearing this view model does not
        // cancel the sync.
        AppDispatchers.appScope.launch {
            val result = syncArticles.articlesRepository.syncArticle(articleId)
            if (!result.isSuccess) {
                val error = SalesIQError.from(result.error, SalesIQError.Module.KnowledgeBase)
                // Only a DeletedError becomes SyncState.Deleted; every other error becomes
                // SyncState.Failed.
                if (error is DeletedError) {
                    articleSyncStateMutableSharedFlow.emit(SyncState.Deleted)
                } else {
                    articleSyncStateMutableSharedFlow.emit(SyncState.Failed)
                }
                // The state has already been emitted at this point. The toast is added only when
                // the error code's compareValue is positive.
                if (error.code.compareValue() > 0) {
                    showToast(error.message, 0)
                }
            } else {
                articleSyncStateMutableSharedFlow.emit(SyncState.Synced)
            }
            // Runs after success and after failure, and before the view action is recorded.
            onComplete?.invoke()
            // Takes the first emitted article only to read its language code, which is null if the
            // data or the article is null. The Viewed action is sent whether or not the sync
            // succeeded.
            if (shouldUpdateViewActionOnCompletion) updateAction(articleId, getArticles.getArticle(articleId).data?.first()?.language?.code, ArticleAction.Viewed)
        }
    }

    fun updateAction(articleId: String, languageCode: String?, articleAction: ArticleAction) {
        AppDispatchers.appScope.launch {
            val result = articleActionUseCase.articlesRepository.updateAction(articleId, languageCode, articleAction)
            if (result.isSuccess) {
                // Listeners are triggered only after a successful update, and only for Liked and
                // Disliked. A successful Viewed and any failure produce no callback.
                when (articleAction) {
                    ArticleAction.Liked -> KnowledgeBaseUtil.triggerListener(ZohoSalesIQ.ResourceType.Articles, ResourceAction.Liked, articleId, null)
                    ArticleAction.Disliked -> KnowledgeBaseUtil.triggerListener(ZohoSalesIQ.ResourceType.Articles, ResourceAction.Disliked, articleId, null)
                    ArticleAction.Viewed -> Unit
                }
            }
        }
    }

    /**
     * Writes the current timestamp to the local store only; no remote call is made here.
     */
    fun updateLastViewedTime(articleId: String) {
        AppDispatchers.appScope.launch {
            updateArticle.articlesRepository.localStore().updateLastViewedTime(articleId, currentTimestamp())
        }
    }

    /**
     * The outcomes syncArticle emits on articleSyncStateSharedFlow, one per sync call.
     */
    enum class SyncState {
        Synced, Failed, Deleted,
    }
}
