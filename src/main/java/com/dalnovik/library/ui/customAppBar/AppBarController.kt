package com.dalnovik.library.ui.customAppBar

/**
 * Holds the menu entries an app bar shows behind its menu button, and what opens them.
 */
class AppBarController(private val bar: SplitAppBar? = null) {
    var menuItems: List<*> = emptyList<Any>()
        private set
    var onMenuClick: (() -> Unit)? = null
        private set

    fun setMenu(items: List<*>?, onClick: () -> Unit) {
        menuItems = items ?: emptyList<Any>()
        onMenuClick = onClick
        bar?.refresh(null)
    }

    fun clearMenu() {
        menuItems = emptyList<Any>()
        onMenuClick = null
        bar?.refresh(null)
    }
}
