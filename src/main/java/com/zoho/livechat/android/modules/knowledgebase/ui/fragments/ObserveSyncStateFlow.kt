/*
 * Hands each sync-state emission to SyncStateCollector and suspends while collection runs.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

suspend fun ArticlesFragment.observeSyncStateFlow() {
    viewModel.syncLiveData.value.collect(SyncStateCollector(this))
}
