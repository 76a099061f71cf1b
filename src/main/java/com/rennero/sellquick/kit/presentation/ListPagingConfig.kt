package com.rennero.sellquick.kit.presentation

/** Page size and prefetch distance of a list read page by page. */
data class ListPagingConfig @JvmOverloads constructor(val pageSize: Int, val prefetchDistance: Int = 0)
