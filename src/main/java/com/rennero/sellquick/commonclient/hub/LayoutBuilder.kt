package com.rennero.sellquick.commonclient.hub

import android.view.ViewGroup
import android.widget.Spinner
import com.dalnovik.library.uicomponents.UiComponents

/** Lays out the sales screen's main views (default, or products as a bottom view). */
class LayoutBuilder {
    var uiComponents: UiComponents? = null
    var container: ViewGroup? = null
    var currentView: String = "DEFAULT"
        private set

    fun spinner(): Spinner? = uiComponents?.context?.let { Spinner(it) }

    fun showProductsBottomView() {
        currentView = "PRODUCTS_BOTTOMVIEW"
    }

    fun showDefaultView() {
        currentView = "DEFAULT"
    }
}
