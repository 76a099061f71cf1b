/*
 * Handles a tapped resource: categories and departments show their status, sections are ignored,
 * and a data item opens its article.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import entities.Category
import entities.Department
import entities.Section

internal class ArticlesFragmentOnCreateViewCallback(
    private val fragment: ArticlesFragment
) : (SalesIQResource) -> Unit {

    override fun invoke(resource: SalesIQResource) {
        // Branches are tried in order, so a resource matching an earlier type never reaches the
        // Data branch; other types do nothing.
        when {
            resource is Category -> fragment.showStatus(resource)

            resource is Department -> {
                fragment.showStatus(resource)
            }

            resource is Section -> Unit

            resource is SalesIQResource.Data -> {
                if (fragment.isSelectionMode)
                    fragment.articlesViewModel.setSelectedId(resource.id)
                // In selection mode, the next onQueryTextChange then leaves the query and search
                // state untouched.
                fragment.skipQueryUpdate = fragment.isSelectionMode
                fragment.salesIqActivity()?.run {
                    pendingResource = null
                    isPending = false
                }
                fragment.openArticle(resource.id)
            }
        }
    }
}
