package com.rennero.sellquick.item_groups.domain.model

import kotlin.jvm.internal.DefaultConstructorMarker

/** One option of an attribute (e.g. "L" of size), with its selection state on screen. */
data class Option(
    var id: String,
    var groupId: String,
    var attributeId: String,
    var name: String,
    var isSelected: Boolean,
    var isEnabled: Boolean,
    var isAvailable: Boolean,
) {
    constructor(
        id: String?, groupId: String?, attributeId: String?, name: String?,
        isSelected: Boolean, isEnabled: Boolean, isAvailable: Boolean, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(id ?: "", groupId ?: "", attributeId ?: "", name ?: "", isSelected, isEnabled || mask and 32 != 0, isAvailable || mask and 64 != 0)
}
