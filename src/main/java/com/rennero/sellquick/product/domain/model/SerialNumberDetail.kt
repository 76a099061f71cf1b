package com.rennero.sellquick.product.domain.model

/** A serial number of a product (the serialNumberDetails table's key: [aId] and [itemId]) and the SKU it belongs to. */
class SerialNumberDetail(val aId: Long, val itemId: Long, val skuId: Long?)
