/*
 * Sends each related articles resources emission, from the flow read once via value, to a
 * ResourcesCollector.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

internal suspend fun ArticlesFragment.collectRelatedArticlesResourcesCollection() {
    viewModel.relatedArticlesResources.value.collect(ResourcesCollector(this@collectRelatedArticlesResourcesCollection))
}
