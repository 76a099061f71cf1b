package com.rennero.sellquick.modifiers.data

/** A row of the ActiveModifierOptions view (the active options of a modifier group). */
data class ActiveModifierOption(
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
