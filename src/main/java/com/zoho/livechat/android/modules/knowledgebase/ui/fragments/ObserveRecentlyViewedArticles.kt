/*
 * Re-collects the recently viewed articles flow on every resume; leaving the resumed state cancels
 * the running collection.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ArticlesFragment.observeRecentlyViewedArticles() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeRecentlyViewedArticlesFlow()
    }
}
