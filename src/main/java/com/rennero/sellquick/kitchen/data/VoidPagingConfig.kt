package com.rennero.sellquick.kitchen.data

/** Page size and prefetch distance of the void records read page by page. */
data class VoidPagingConfig(val pageSize: Int, val prefetchDistance: Int)
