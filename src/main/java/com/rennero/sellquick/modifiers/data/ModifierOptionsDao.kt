/*
 * Declares suspending writes of modifier options and single-option reads by option id.
 */
package com.rennero.sellquick.modifiers.data

import com.rennero.sellquick.modifiers.domain.model.ModifierOptions

interface ModifierOptionsDao {
    suspend fun upsertOptions(options: List<ModifierOptions>)

    suspend fun getModifierOptionById(optionId: String): ModifierOptions?
}
