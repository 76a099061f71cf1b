package com.rennero.sellquick.kit.presentation

/** Page size and prefetch distance of a list read page by page. */
data class PagingConfig(val pageSize: Int, val prefetchDistance: Int)
