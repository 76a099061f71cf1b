package com.rennero.sellquick.commonclient.activity

import com.rennero.sellquick.AppSettings

/** The register belongs to the location and warehouse this device is set to (an absent one counts as 0). */
fun matchesRegisterSettings(register: Map<String, Any>, settings: AppSettings): Boolean =
    register["locationId"].asLong() == settings.locationId() && register["warehouseId"].asLong() == settings.warehouseId()

private fun Any?.asLong(): Long = this?.toString()?.toLongOrNull() ?: 0L
