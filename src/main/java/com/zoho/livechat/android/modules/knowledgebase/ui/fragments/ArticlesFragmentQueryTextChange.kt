/*
 * Applies search text after a half-second wait. Text that is too short is ignored, a query starts
 * the search plus collectors for related articles, articles and categories, and empty text ends
 * the search. While skipQueryUpdate is set, a call only decides whether to clear that flag.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.lifecycleScope
import kotlin.text.r_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utilities.orZero

internal suspend fun ArticlesFragment.onQueryTextChange(newText: String?) {
    // delay is cancellable, so if the calling coroutine is cancelled within these 500 ms nothing
    // below runs.
    delay(500L)
    // Example with minQueryLength 3: " ab " trims to "ab", which has length 2, so the call
    // returns. Empty or blank text goes on and clears the search.
    if (!newText?.trim().isNullOrEmpty() && (newText?.trim()?.length).orZero() < minQueryLength) {
        return
    }
    val query = newText?.trim()
    if (!skipQueryUpdate) {
        currentQuery = query
        val isQueryEmpty = query.isNullOrEmpty()
        // The adapter is refreshed only when the query switches between empty and non-empty, not
        // on every keystroke.
        if (resourcesAdapter.isQueryEmpty != isQueryEmpty) {
            resourcesAdapter.isQueryEmpty = isQueryEmpty
            resourcesAdapter.refresh(true)
        }
        if (!query.isNullOrEmpty()) {
            searchJob?.cancel()
            articlesViewModel.setQuery(query)
            articlesViewModel.loadSearch(query, isArticlesMode())
            if (isArticlesMode()) {
                articlesViewModel.resources.value?.let { resources ->
                    showArticles(resources.filter { resource ->
                        r_2.c0(resource.name, query, true)
                    })
                }
            } else {
                articlesViewModel.search(query)
            }
            // A collector is started only when none is running, so repeated queries reuse the live
            // one.
            if (relatedJob == null || relatedJob?.isActive != true) {
                relatedJob?.cancel()
                relatedJob = lifecycleScope.launch {
                    collectRelatedArticles(this@onQueryTextChange)
                }
            }
            if (articlesJob == null || articlesJob?.isActive != true) {
                articlesJob?.cancel()
                articlesJob = lifecycleScope.launch {
                    collectArticles()
                }
                // Categories are collected only outside articles mode and when the view model
                // reports another page.
                if (!isArticlesMode() && articlesViewModel.hasNextPage()) {
                    if (categoriesJob == null || categoriesJob?.isActive != true) {
                        categoriesJob?.cancel()
                        categoriesJob = lifecycleScope.launch {
                            collectCategories()
                        }
                    }
                }
            }
        } else {
            // For an empty query, the search ends and related articles are cleared in every mode, but article lists
            // and jobs only in articles mode.
            articlesViewModel.cancelSearch()
            if (isArticlesMode()) {
                articlesViewModel.articles?.clear()
                articlesJob?.cancel()
                categoriesJob?.cancel()
                cancelSearchJobs()
                if (articlesJob?.isActive == true) {
                    articlesJob?.cancel()
                }
                if (categoriesJob?.isActive == true) {
                    categoriesJob?.cancel()
                }
            }
            if (relatedJob?.isActive == true) {
                relatedJob?.cancel()
            }
        }
    } else {
        when {
            // With the detail open but no child fragments the flag stays set, so the next call is
            // skipped too.
            isDetailOpen && childFragmentManager.fragments.isEmpty().not() ->
                skipQueryUpdate = false

            !isDetailOpen ->
                skipQueryUpdate = false
        }
    }
}
