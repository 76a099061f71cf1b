package com.dalnovik.library.ui.customAppBar

import android.content.Context
import android.view.animation.Animation

/**
 * One button of an app bar item: an icon (or its title when there is no icon), an optional badge,
 * and the action run on a click. A disabled or hidden action is drawn greyed out or not at all.
 */
class AppBarAction(
    title: String? = null,
    var iconRes: Int = 0,
    var iconTintColor: Int? = null,
    var background: Int? = null,
    var iconTintRes: Int = 0,
    var backgroundRes: Int = 0,
    var badge: String = "",
    var animation: Animation? = null,
    var clickAction: (() -> Unit)? = null,
    var analyticsId: String = "",
) {
    var isVisible = true

    private var titleText: String? = title
    val title: String? get() = titleText

    private var enabledState = true
    val isEnabled: Boolean get() = enabledState

    /** The second of the two actions a primary button switches between (e.g. scan and close scan). */
    var isPrimaryAction = true

    internal var host: AppBarConfig? = null

    /** An action the screen fills in later (icon, title, click) from its own settings. */
    constructor(context: Context) : this(title = null)

    fun updateIcon(iconRes: Int, context: Context?) {
        this.iconRes = iconRes
        host?.refresh(context)
    }

    fun setEnabled(enabled: Boolean) {
        enabledState = enabled
        host?.refresh(null)
    }

    fun setTitle(title: String?) {
        titleText = title
        host?.refresh(null)
    }

    fun changePrimaryAction(primary: Boolean) {
        isPrimaryAction = primary
        host?.refresh(null)
    }
}
