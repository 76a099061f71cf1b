package com.rennero.sellquick.product_collection.domain.model

/** An entry of a product collection (the sales screen's item grid). */
interface ProductCollectionItem
