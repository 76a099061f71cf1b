/*
 * Runs related article sync collection while resumed; leaving RESUMED cancels it and returning
 * restarts it.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ArticlesFragment.collectRelatedArticlesSync() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectRelatedArticlesSyncCollection()
    }
}
