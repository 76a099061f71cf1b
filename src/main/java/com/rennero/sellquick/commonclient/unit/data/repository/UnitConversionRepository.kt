package com.rennero.sellquick.commonclient.unit.data.repository

/** Unit conversions of products. */
class UnitConversionRepository
