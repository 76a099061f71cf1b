package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.mlkit_vision_barcode.f7_2

internal suspend fun ArticlesFragment.doOnSearchMenuItemActionExpand() {
    // Restarts searchExpandResumed on each resume and cancels it on pause; suspends until
    // destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { searchExpandResumed() }
}

internal suspend fun ArticlesFragment.searchExpandResumed() {
    // Runs the update each time the search results flow emits a new list
    f7_2.d(viewModel.searchResults.value) {
        doOnSearchMenuItemActionExpandResults()
    }
}
