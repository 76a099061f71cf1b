package com.rennero.sellquick.kit.domain.model

/** How many of a kit can be built from stock; null when no component limits it. */
data class KitAvailability(val kitId: Long, val kits: Double?)
