package com.rennero.sellquick.modifiers.domain.model

/** One option of a modifier group (row of ModifierOptions, keyed by option_id). */
data class ModifierOptions(
    val id: String,
    val name: String,
    val price: Double,
    val status: String,
    val foodType: String,
    val isDefault: Boolean,
    val associatedItemId: String,
    val quantity: Double,
    val unitConversionId: String,
    val sortOrder: Int,
    val modifierId: String,
    val isAvailable: Boolean,
)
