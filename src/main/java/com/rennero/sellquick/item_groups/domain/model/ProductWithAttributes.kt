package com.rennero.sellquick.item_groups.domain.model

import com.rennero.sellquick.product.domain.model.ProductAttribute

/** A variant product of an item group with the attribute options it stands for. */
data class ProductWithAttributes(
    val id: Long,
    val name: String?,
    val rate: Double?,
    val stock: Double?,
    val imageUrl: String?,
    val isInventoryTracking: Boolean?,
    val allowNegativeStock: Boolean?,
    val isAvailable: Boolean,
    val unitId: Long?,
    val sku: String?,
    val attributes: List<ProductAttribute>,
)
