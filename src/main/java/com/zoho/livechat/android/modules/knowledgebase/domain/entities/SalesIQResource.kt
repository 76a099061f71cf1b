package com.zoho.livechat.android.modules.knowledgebase.domain.entities

/** One row of the knowledge-base lists: an article ([Data]) or a group header ([ItemHeader]). */
abstract class SalesIQResource {

    /** An article with its title, action counts, whether it is published ([enabled]), its content and language. */
    data class Data(
        val id: String?,
        val title: String?,
        val stats: Stats? = null,
        val enabled: Boolean = true,
        val content: String? = null,
        val language: Language? = null,
    ) : SalesIQResource() {
        /** The name the lists show and search by: the title. */
        val name: String? get() = title

        data class Stats(val viewed: Int?, val liked: Int? = null, val disliked: Int? = null)

        data class Language(val code: String?)

        /** A title in one language, as the server lists an article's translations. */
        data class Title(val language: String?, val title: String?)
    }

    /** The header of a group the list can fold. */
    data class ItemHeader(val type: Type) : SalesIQResource() {
        enum class Type { Resource, Related, Category, Department }
    }
}
