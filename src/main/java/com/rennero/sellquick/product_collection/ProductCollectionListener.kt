package com.rennero.sellquick.product_collection

import com.rennero.sellquick.category.domain.modal.Category

/** Told of product-collection decisions. */
interface ProductCollectionListener {
    /** Whether [category] is dropped from the collection (e.g. it has no products). */
    suspend fun shouldRemoveThisCategory(category: Category): Boolean
}
