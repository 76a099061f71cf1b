/*
 * Exposes the owner producer's fragment as a ViewModelStoreOwner; AndroidX Fragment implements
 * that interface, so the cast holds.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ArticlesFragmentStoreOwnerProducer(
    private val ownerProducer: ArticlesFragmentOwnerProducer
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
