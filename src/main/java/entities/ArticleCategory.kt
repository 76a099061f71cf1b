package entities

/** A knowledge-base department as the app settings list it. */
class ArticleCategory(@JvmField val id: String?, @JvmField val name: String?)
