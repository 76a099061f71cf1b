package com.rennero.sellquick.category.domain.modal

/** A product category. */
data class Category(var id: Long = 0L, var name: String = "")
