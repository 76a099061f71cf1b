package resourceitems

import entities.Category

/** A category row of the articles list, with how many articles and sub-categories it holds. */
class ResourceCategoryItem(
    id: String?,
    name: String?,
    @JvmField val articlesCount: Int,
    @JvmField val subCategoriesCount: Int,
) : Category(id, name)
