package com.rennero.sellquick.item_groups.domain.model

import kotlin.jvm.internal.DefaultConstructorMarker

/** An item group (a product with variants): its row in item_groups plus its attributes. */
data class ItemGroup(
    var groupId: String,
    var groupName: String,
    var unit: String,
    var categoryId: String,
    var imageUrl: String,
    var status: String,
    var hasAvailableStock: Boolean,
    var isExcludedInProfile: Boolean,
    var attributes: List<Attribute>,
    var isAvailable: Boolean,
) {
    /** Defaults for the arguments whose bit is set in [mask] (missing strings read as ""). */
    constructor(
        groupId: String?, groupName: String?, unit: String?, categoryId: String?, imageUrl: String?, status: String?,
        hasAvailableStock: Boolean, isExcludedInProfile: Boolean, attributes: List<Attribute>?, isAvailable: Boolean,
        mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        groupId ?: "", groupName ?: "", unit ?: "", categoryId ?: "", imageUrl ?: "", status ?: "",
        hasAvailableStock || mask and 64 != 0, isExcludedInProfile, attributes ?: emptyList(), isAvailable || mask and 512 != 0,
    )
}
