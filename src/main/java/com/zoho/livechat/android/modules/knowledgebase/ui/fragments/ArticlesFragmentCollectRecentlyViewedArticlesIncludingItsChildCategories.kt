/*
 * Runs the recently viewed articles collection only while the fragment is resumed.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ArticlesFragment.collectRecentlyViewedArticlesIncludingItsChildCategories() {
    // Suspends until destroyed; each resume restarts collection afresh.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectRecentlyViewedArticlesIncludingItsChildCategoriesCollection()
    }
}
