/*
 * Lets DiffUtil compare an old and a new list of SalesIQResource entries: resource data, category,
 * department and header items. areItemsTheSame matches entries by id, or by type for headers.
 * areContentsTheSame compares the fields a row shows. When only a resource's view count changed,
 * getChangePayload returns a ViewsCount payload so the adapter can update just that part. Both
 * lists are held by reference and must not change while the diff runs.
 */
package com.zoho.livechat.android.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource;

import resourceitems.ResourceCategoryItem;
import resourceitems.ResourceDepartmentItem;
import resourceitems.ResourceHeaderItem;
import textutils.ChatTextUtils;

import java.util.List;

public final class ResourcesDiffCallback extends DiffUtil.Callback {
    public final List<SalesIQResource> oldData;
    public final List<SalesIQResource> newData;

    /**
     * The Kotlin intrinsic checks throw at once if either list is null.
     */
    public ResourcesDiffCallback(List<SalesIQResource> oldData, List<SalesIQResource> newData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldData, "oldData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newData, "newData");
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SalesIQResource oldItem = oldData.get(oldItemPosition);
        SalesIQResource newItem = newData.get(newItemPosition);
        if (oldItem instanceof SalesIQResource.Data && newItem instanceof SalesIQResource.Data) {
            // Resource data matches when titles are equal and view counts are equal; missing stats
            // pass null to ChatTextUtils.orZero before the two counts are compared.
            return kotlin.jvm.internal.Intrinsics.areEqual(((SalesIQResource.Data)oldItem).getTitle(), ((SalesIQResource.Data)newItem).getTitle()) && ChatTextUtils.orZero(((SalesIQResource.Data)oldItem).getStats() != null ? ((SalesIQResource.Data.Stats)((SalesIQResource.Data)oldItem).getStats()).getViewed() : null) == ChatTextUtils.orZero(((SalesIQResource.Data)newItem).getStats() != null ? ((SalesIQResource.Data.Stats)((SalesIQResource.Data)newItem).getStats()).getViewed() : null);
        } else if (oldItem instanceof ResourceCategoryItem && newItem instanceof ResourceCategoryItem) {
            // A category's contents match only if its name, article count and subcategory count
            // all match.
            return kotlin.jvm.internal.Intrinsics.areEqual(((ResourceCategoryItem)oldItem).name, ((ResourceCategoryItem)newItem).name) && ((ResourceCategoryItem)oldItem).articlesCount == ((ResourceCategoryItem)newItem).articlesCount && ((ResourceCategoryItem)oldItem).subCategoriesCount == ((ResourceCategoryItem)newItem).subCategoriesCount;
        } else if (oldItem instanceof ResourceDepartmentItem && newItem instanceof ResourceDepartmentItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(((ResourceDepartmentItem)oldItem).name, ((ResourceDepartmentItem)newItem).name);
        } else {
            // Entries of different kinds never match; two headers match when their types are
            // equal.
            return oldItem instanceof ResourceHeaderItem && newItem instanceof ResourceHeaderItem && ((ResourceHeaderItem)oldItem).type == ((ResourceHeaderItem)newItem).type;
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SalesIQResource oldItem = oldData.get(oldItemPosition);
        SalesIQResource newItem = newData.get(newItemPosition);
        if (oldItem instanceof SalesIQResource.Data && newItem instanceof SalesIQResource.Data) {
            // Intrinsics.areEqual is null-safe, so two items that both have a null id count as the
            // same item.
            return kotlin.jvm.internal.Intrinsics.areEqual(((SalesIQResource.Data)oldItem).getId(), ((SalesIQResource.Data)newItem).getId());
        } else if (oldItem instanceof ResourceCategoryItem && newItem instanceof ResourceCategoryItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(((ResourceCategoryItem)oldItem).id, ((ResourceCategoryItem)newItem).id);
        } else if (oldItem instanceof ResourceDepartmentItem && newItem instanceof ResourceDepartmentItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(((ResourceDepartmentItem)oldItem).id, ((ResourceDepartmentItem)newItem).id);
        } else {
            // A header is identified only by its type, so two headers of one type are the same
            // item even at different positions.
            return oldItem instanceof ResourceHeaderItem && newItem instanceof ResourceHeaderItem && ((ResourceHeaderItem)oldItem).type == ((ResourceHeaderItem)newItem).type;
        }
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        SalesIQResource oldItem = oldData.get(oldItemPosition);
        SalesIQResource newItem = newData.get(newItemPosition);
        // A payload is returned only for two data items with equal titles and different view
        // counts, e.g. 4 views becoming 5. In that case the list wraps the single ViewsCount entry
        // through J7_2.m. Any other change returns null, which makes the adapter rebind the whole
        // row.
        return oldItem instanceof SalesIQResource.Data && newItem instanceof SalesIQResource.Data && kotlin.jvm.internal.Intrinsics.areEqual(((SalesIQResource.Data)oldItem).getTitle(), ((SalesIQResource.Data)newItem).getTitle()) && ChatTextUtils.orZero(((SalesIQResource.Data)oldItem).getStats() != null ? ((SalesIQResource.Data.Stats)((SalesIQResource.Data)oldItem).getStats()).getViewed() : null) != ChatTextUtils.orZero(((SalesIQResource.Data)newItem).getStats() != null ? ((SalesIQResource.Data.Stats)((SalesIQResource.Data)newItem).getStats()).getViewed() : null) ? J7_2.m(new ResourcesAdapter.Payload[]{ResourcesAdapter.Payload.ViewsCount}) : null;
    }

    @Override
    public final int getNewListSize() {
        // DiffUtil uses this size and getOldListSize to bound the positions it passes to the
        // compare methods above.
        return newData.size();
    }

    @Override
    public final int getOldListSize() {
        return oldData.size();
    }
}
