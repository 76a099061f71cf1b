/*
 * Collects related article resources and sync state concurrently in the caller's scope.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.collectRelatedArticles(fragment: ArticlesFragment) {

    launch {
        fragment.collectRelatedArticlesResources()
    }

    // A separate launch is needed because each collector suspends until the fragment is destroyed.
    launch {
        fragment.collectRelatedArticlesSync()
    }
}
