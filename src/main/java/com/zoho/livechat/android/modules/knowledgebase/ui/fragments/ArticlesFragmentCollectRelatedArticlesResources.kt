/*
 * Runs related article resources collection only while resumed, restarting it each time the
 * fragment returns to RESUMED.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ArticlesFragment.collectRelatedArticlesResources() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectRelatedArticlesResourcesCollection()
    }
}
