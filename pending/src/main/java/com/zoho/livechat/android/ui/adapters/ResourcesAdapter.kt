package com.zoho.livechat.android.ui.adapters

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource

class ResourcesAdapter() {

    private enum class Payload {
        ViewsCount
    }

    private enum class ItemViewType {
        ResourceHeaderItem,
        Resource,
        ResourceCategory,
        ResourceDepartment
    }

    /**
     * Flips the expansion flag for the tapped header type, then refreshes the items. Unlisted
     * types only trigger the refresh.
     */
    private val titleGroupOnClickListener: (SalesIQResource.ItemHeader.Type) -> Unit = { resourceType ->
        when(resourceType) {
            SalesIQResource.ItemHeader.Type.Resource -> isResourceExpanded = !isResourceExpanded
            SalesIQResource.ItemHeader.Type.Related -> isRelatedExpanded = !isRelatedExpanded
            // Category and Department share one flag, so they expand and collapse together.
            SalesIQResource.ItemHeader.Type.Category ,SalesIQResource.ItemHeader.Type.Department-> isCategoryExpanded = !isCategoryExpanded
            else -> { }
        }
        updateItems(true)
    }
}
