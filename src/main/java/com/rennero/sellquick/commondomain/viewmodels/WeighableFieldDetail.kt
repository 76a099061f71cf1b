package com.rennero.sellquick.commondomain.viewmodels

/** The weighed quantity read from a weighable barcode (none by default). */
data class WeighableFieldDetail(var weight: Double? = null)
