package com.rennero.sellquick.domain.repository

/** Search filters; [SearchData] is one search's query and time. */
class SearchFilterRepository {
    class SearchData(var type: Int) {
        var timestamp: Long = 0L
            private set
        var query: String = ""
            private set

        fun setTimestamp(value: Long) {
            timestamp = value
        }

        fun setQuery(value: String) {
            query = value
        }
    }
}
