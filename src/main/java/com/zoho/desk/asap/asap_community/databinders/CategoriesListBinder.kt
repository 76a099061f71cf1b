package com.zoho.desk.asap.asap_community.databinders

/** Binds the community categories list; keeps the list shown before and the one shown now. */
open class CategoriesListBinder {
    val oldListData = ArrayList<Any?>()
    val currentListData = ArrayList<Any?>()
}
