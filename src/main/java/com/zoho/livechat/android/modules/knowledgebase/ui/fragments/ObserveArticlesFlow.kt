/*
 * Hands each articles emission to ArticlesCollector and suspends while collection runs.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

suspend fun ArticlesFragment.observeArticlesFlow() {
    viewModel.dataSourceLiveData.value.collect(ArticlesCollector(this))
}
