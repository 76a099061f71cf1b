package com.rennero.sellquick.item_groups.domain.model

import kotlin.jvm.internal.DefaultConstructorMarker

/** An attribute of an item group (e.g. size) with its options. */
data class Attribute(
    var id: String,
    var groupId: String,
    var name: String,
    var options: List<Option>,
) {
    constructor(id: String?, groupId: String?, name: String?, options: List<Option>?, mask: Int, marker: DefaultConstructorMarker?) :
        this(id ?: "", groupId ?: "", name ?: "", options ?: emptyList())
}
