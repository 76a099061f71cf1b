package com.rennero.sellquick.kitchen.data

/** The restaurant orders are read page by page with the same page size and prefetch pair as the void records. */
typealias QueryPagingConfig = VoidPagingConfig
