package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import com.google.android.gms.internal.mlkit_vision_barcode.f7_2

internal suspend fun ArticlesFragment.doOnSearchMenuItemActionExpand() {
    // Runs the update each time the search results flow emits a new list
    f7_2.d(viewModel.searchResults.value) {
        doOnSearchMenuItemActionExpandResults()
    }
}
