/*
 * Reacts to each emitted category list by showing or hiding the search bar, tab layout, divider
 * and error views, and by requesting articles. A non-empty list rebuilds the category tabs and
 * loads the selected tab's articles. An empty list hides the tabs and search, loads articles
 * without a tab id, and then shows recently viewed articles if there are any, otherwise the error
 * layout.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import android.view.View

suspend fun ArticlesFragment.observeCategoriesFlow() {
    viewModel.categoriesLiveData.value.collect {
        if(it.isNotEmpty()) {
            articleSearchView?.visibility = View.VISIBLE
            showErrorLayout(View.GONE)
            // The selection is read before the tabs are re-added so it can be restored; a null
            // position falls back to index 0.
            val selectedTab = articleServices?.getSelectedTab()
            val selectedPosition =
                articleServices?.getSelectedTabPosition(it, selectedTab)
            articleServices?.addCategoryTabs(
                categories = it,
                tabLayout = categoriesLayout!!,
                selectedTab = selectedPosition ?: 0
            )
            categoriesLayout?.visibility = View.VISIBLE
            viewModel.getArticles(selectedTab?.tabId)
            categoriesHorizontalDivider?.visibility = View.VISIBLE
        }else{
            articleSearchView?.visibility = View.GONE
            categoriesLayout?.visibility = View.GONE
            viewModel.getArticles()
            if(recentlyViewedArticles?.isNotEmpty() == true){
                articlesLayout?.articlesReload?.visibility = View.GONE
                articlesLayout?.articlesErrorLayout?.visibility = View.GONE
                recentlyViewedTitle?.visibility = View.VISIBLE
                recentlyViewedRecyclerView?.visibility = View.VISIBLE
            }else{
                showErrorLayout(View.VISIBLE)
            }
            categoriesHorizontalDivider?.visibility = View.GONE
        }
    }
}
