/*
 * Delegates search-expansion result handling straight to the fragment's onSearchResultsUpdated.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

internal fun ArticlesFragment.doOnSearchMenuItemActionExpandResults() {
    onSearchResultsUpdated()
}
