package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ArticlesFragment.doOnSearchMenuItemActionExpand() {
    // Restarts searchExpandResumed on each resume and cancels it on pause; suspends until
    // destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { searchExpandResumed() }
}
