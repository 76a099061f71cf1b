package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders

/**
 * The new-orders screen's state: loading, loaded, the rows, refreshing, the selected tab, the
 * orders whose action runs, and the rows kept to show while a refresh finds none.
 */
data class ArticlesPopularCollector(
    val isLoading: Boolean = true,
    val isLoaded: Boolean = false,
    val rows: List<NewOrderRow>? = null,
    val isRefreshing: Boolean = false,
    val selectedTab: Int = 0,
    val loadingIds: Set<Any?> = emptySet(),
    @JvmField val fallbackList: List<NewOrderRow>? = null,
) {
    companion object {
        /** copy(...) from Java: a set bit i of [mask] keeps argument i's current value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: ArticlesPopularCollector, isLoading: Boolean, isLoaded: Boolean, rows: List<*>?, isRefreshing: Boolean,
            selectedTab: Int, loadingIds: Set<*>?, fallbackList: List<*>?, mask: Int,
        ) = ArticlesPopularCollector(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.isLoaded else isLoaded,
            if (mask and 4 != 0) state.rows else rows as List<NewOrderRow>?,
            if (mask and 8 != 0) state.isRefreshing else isRefreshing,
            if (mask and 16 != 0) state.selectedTab else selectedTab,
            if (mask and 32 != 0) state.loadingIds else loadingIds as Set<Any?>,
            if (mask and 64 != 0) state.fallbackList else fallbackList as List<NewOrderRow>?,
        )
    }
}
