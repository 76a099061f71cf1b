package com.rennero.sellquick.commonclient.unit.domain.model

/** A unit a product is sold in: how many base units one of it holds, and the decimals its quantities take. */
data class UnitUiModel(val id: Long, val name: String?, val conversionRate: Double, val decimalPlaces: Int)
