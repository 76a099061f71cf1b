/*
 * Hands each is-syncing emission to DataSyncCollector and suspends while collection runs.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

suspend fun ArticlesFragment.observeDataFromViewModelFlow() {
    viewModel.isSyncingLiveData.value.collect(DataSyncCollector(this))
}
