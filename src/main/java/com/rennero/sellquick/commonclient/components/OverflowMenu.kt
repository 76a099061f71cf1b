package com.rennero.sellquick.commonclient.components

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.dalnovik.library.ui.customAppBar.AppBarConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The cart header's overflow menu with its search field: the icon shows whether a menu item is
 * highlighted, the search field keeps the query and its suggestions.
 */
class OverflowMenu(
    val activity: Activity,
    val config: AppBarConfig?,
    val scope: CoroutineScope?,
    val callback: Any?,
) {
    /** Whether an item of the menu is highlighted (shown on the icon). */
    class Status {
        var highlighted = false
        fun isHighlighted(): Boolean = highlighted
    }

    val status = Status()
    var iconView: ImageView? = null
    var searchView: SearchView? = null
    val adapter = ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1)
    var isClosed = true
    var isCartEnabled = true
    /** Whether the menu shows the cart (closed when the cart resets). */
    var openCart = false
    val cartFragment: com.rennero.sellquick.commonclient.fragments.CartFragment
        get() = com.rennero.sellquick.commonclient.AppContext.instance(activity).navigation().cartFragment()
    var isShowing = false
        private set
    private var query = ""

    fun attach() {
        if (iconView == null) iconView = ImageView(activity)
        if (searchView == null) searchView = SearchView(activity)
    }

    fun show(expand: Boolean) {
        isShowing = true
        isClosed = !expand
        searchView?.visibility = View.VISIBLE
    }

    fun dismiss() {
        isShowing = false
    }

    fun collapse(clearQuery: Boolean = false) {
        isClosed = true
        if (clearQuery) resetQuery()
    }

    fun hideSuggestions() = adapter.clear()

    fun resetQuery() {
        query = ""
        searchView?.setQuery("", false)
    }

    fun getSearchQuery(): String = searchView?.query?.toString() ?: query

    fun refresh() {
        iconView?.isSelected = status.isHighlighted()
    }

    fun removeFragment() {
        isShowing = false
    }
}
