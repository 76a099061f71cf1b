package com.rennero.sellquick.product.domain.model

/** A product's option for one attribute of its item group (a row of product_attributes). */
data class ProductAttribute(
    var attributeId: String = "",
    var productId: Long = 0,
    var attributeOptionId: String = "",
)
