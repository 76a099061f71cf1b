/*
 * Picks the view model factory, preferring the owner's default factory over the fragment's own.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ArticlesFragmentFactoryProducer constructor() : () -> ViewModelProvider.Factory {

    var ownerDelegate: Lazy<ViewModelStoreOwner>? = null
    var thisViewModels: Fragment? = null

    /**
     * ownerDelegate must be set before any call, and thisViewModels too when the owner has no
     * default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate!!.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels!!.defaultViewModelProviderFactory
    }
}
