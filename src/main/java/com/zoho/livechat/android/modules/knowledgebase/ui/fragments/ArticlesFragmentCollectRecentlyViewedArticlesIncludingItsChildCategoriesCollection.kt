/*
 * Collects the view model's recently viewed flow, read once from value, into a
 * SubCategoriesCollector for this fragment.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

internal suspend fun ArticlesFragment.collectRecentlyViewedArticlesIncludingItsChildCategoriesCollection() {
    viewModel.recentlyViewedArticlesIncludingChildCategories.value.collect(SubCategoriesCollector(this@collectRecentlyViewedArticlesIncludingItsChildCategoriesCollection))
}
