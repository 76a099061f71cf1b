/*
 * Shows all loaded resources and updates the empty state, or does nothing before resources load.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

// Departments
internal fun ArticlesFragment.loadDepartments() {
    val allResources = articlesViewModel.resources.value ?: return
    showArticles(allResources)
    updateEmptyState()
}
