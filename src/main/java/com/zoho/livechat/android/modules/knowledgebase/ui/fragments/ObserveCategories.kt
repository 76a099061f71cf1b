/*
 * Re-collects the categories flow on each resume; leaving the resumed state cancels the running
 * collection.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ArticlesFragment.observeCategories() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeCategoriesFlow()
    }
}
