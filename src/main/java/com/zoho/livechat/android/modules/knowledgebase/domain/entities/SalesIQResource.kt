package com.zoho.livechat.android.modules.knowledgebase.domain.entities

/** One row of the knowledge-base lists: an article ([Data]) or a group header ([ItemHeader]). */
abstract class SalesIQResource {

    /** An article with its title and action counts. */
    data class Data(val id: String?, val title: String?, val stats: Stats? = null) : SalesIQResource() {
        data class Stats(val viewed: Int?, val liked: Int? = null, val disliked: Int? = null)

        /** A title in one language, as the server lists an article's translations. */
        data class Title(val language: String?, val title: String?)
    }

    /** The header of a group the list can fold. */
    data class ItemHeader(val type: Type) : SalesIQResource() {
        enum class Type { Resource, Related, Category, Department }
    }
}
