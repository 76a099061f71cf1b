package com.dalnovik.library.ui.customAppBar

import android.content.Context
import android.view.View

/**
 * One item of a [SplitAppBar]: a title with an optional navigation icon, its action buttons and an
 * optional overflow button. [weight] is its share of the bar's width.
 */
class AppBarConfig(
    var title: String? = null,
    var weight: Float = 0f,
    actions: List<AppBarAction>? = null,
    var iconRes: Int? = null,
    var onNavigationClick: (() -> Unit)? = null,
    var isSelected: Boolean = false,
) {
    val actionButtons: MutableList<AppBarAction> = ArrayList(actions ?: emptyList())
    var isVisible = true
    private var landscapeMode = false
    val isLandscapeMode: Boolean get() = landscapeMode
    var onOverflowClick: (() -> Unit)? = null

    internal var bar: SplitAppBar? = null

    fun setLandscapeMode(landscapeMode: Boolean) {
        this.landscapeMode = landscapeMode
    }

    /** [visibility] is a View visibility; anything but VISIBLE hides the item. */
    fun setVisibility(visibility: Int, context: Context?) {
        isVisible = visibility == View.VISIBLE
        refresh(context)
    }

    fun refresh(context: Context?) {
        bar?.refresh(context)
    }
}
