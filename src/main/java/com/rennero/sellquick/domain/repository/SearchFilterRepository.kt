package com.rennero.sellquick.domain.repository

/** Search filters; [SearchData] is one search's query and time. */
class SearchFilterRepository {
    class SearchData(var type: Int) {
        /** The entity found (e.g. the customer picked for a bill search) and its name. */
        var id: Long = 0L
        var name: String = ""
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
