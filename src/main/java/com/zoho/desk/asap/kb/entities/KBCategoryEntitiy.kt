/*
 * Mutable holder for one cached category, null or 0 until set; articlesCount and sectionsCount are
 * strings, matching the TEXT columns of KBCategoryDetails, so any numeric use has to parse them.
 */
package com.zoho.desk.asap.kb.entities

/** A KB category or section as cached (table KBCategoryDetails). */
class KBCategoryEntitiy {
    var rowId: Int = 0
    var id: String? = null
    var parentCategoryId: String? = null
    var name: String? = null
    var departmentId: String? = null
    var articlesCount: String? = null
    var logoUrl: String? = null
    var description: String? = null
    var translatedName: String? = null
    var sectionsCount: String? = null
    var rootCategId: String? = null
    var position: Int = 0
    var locale: String? = null
}
