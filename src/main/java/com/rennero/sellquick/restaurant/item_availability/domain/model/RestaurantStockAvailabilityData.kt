package com.rennero.sellquick.restaurant.item_availability.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One item's (or modifier's) availability as the server sends it; the fields are the ItemAvailability
 * table's columns. [nextAvailableAt] is when an item marked unavailable comes back (epoch millis).
 */
data class RestaurantStockAvailabilityData(
    @SerializedName("entity_id") val entityId: String,
    @SerializedName("is_available") val isAvailable: Boolean?,
    @SerializedName("entity_type") val entityType: Int = 0,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("updated_by") val updatedBy: Long? = null,
    @SerializedName("is_updated_system") val isUpdatedSystem: Boolean = false,
    @SerializedName("channels") val channels: List<String>? = null,
    @SerializedName("next_availability_type") val nextAvailabilityType: Int = 0,
    @SerializedName("next_available_at") val nextAvailableAt: Long? = null,
    @SerializedName("next_availability_menu_id") val nextAvailabilityMenuId: Long? = null,
    @SerializedName("is_variant_item") val isVariantItem: Boolean = false,
)
