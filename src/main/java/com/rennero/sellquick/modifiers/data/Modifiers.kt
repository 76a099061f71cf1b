package com.rennero.sellquick.modifiers.data

/** A modifier group (row of Modifiers): how many of its options an item line must or may take. */
data class Modifiers(
    val id: String,
    val orgId: String,
    val storeId: String,
    val name: String,
    val selectionType: String,
    val minSelection: Int,
    val maxSelection: Int,
    val sortOrder: Int,
    val applyMode: String,
    val isActive: Boolean,
    val createdAt: String?,
    val updatedAt: String?,
    val syncStatus: Int,
)
