package com.rennero.sellquick.product_collection

/** The screen hosting the product collection. */
interface ProductCollectionHost
