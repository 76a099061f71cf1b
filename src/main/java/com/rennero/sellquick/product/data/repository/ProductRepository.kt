package com.rennero.sellquick.product.data.repository

import com.rennero.sellquick.product.domain.model.Product

/** The product reads of the cart's steps (ProductRepositoryImpl is the app's). */
interface ProductRepository : repository.ProductRepository {
    /** The product [id] with its SKU details, or null. */
    suspend fun getProductById(id: Long): Product?
}
